// Stands in for media3's posted audio event (a lambda class); no listener is registered.
package renderer

import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig

class DispatchEventTask(val dispatcher: AudioEventDispatcher, val config: AudioTrackConfig, val kind: Int) : Runnable {
    override fun run() = Unit
}
