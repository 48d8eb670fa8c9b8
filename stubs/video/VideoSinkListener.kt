// Stands in for media3's video-sink listener: asked to count a frame the sink dropped while an
// output surface is set.
package video

interface VideoSinkListener {
    fun refreshSurface()
}
