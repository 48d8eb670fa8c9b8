// Stands in for media3's video-sink frame listener: told when the first frame reaches the output
// surface.
package media

interface FrameListener {
    fun onFirstFrameRendered()
}
