// Stands in for media3's audio track configuration (renamed).
package renderer

class AudioTrackConfig(val encoding: Int, val sampleRate: Int, val channelConfig: Int)
