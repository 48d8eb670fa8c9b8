// Stands in for media3's audio renderer, owner of the audio event dispatcher.
package renderer

class AudioTrackRenderer(val eventDispatcher: AudioEventDispatcher)
