// Stands in for media3's posted audio event (a renamed lambda class); no listener is registered.
package renderer

class DispatchEventTask(val dispatcher: AudioEventDispatcher, val config: AudioTrackConfig, val kind: Int) : Runnable {
    override fun run() = Unit
}
