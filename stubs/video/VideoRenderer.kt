// Stands in for the state of media3's MediaCodecVideoRenderer that the app reads: its output
// surface, its event dispatcher and its frame counters.
package video

import android.view.Surface

class VideoRenderer(val eventDispatcher: VideoEventDispatcher) {
    var displaySurface: Surface? = null

    var firstFrameRendered = false

    var droppedInputBufferCount = 0
        private set

    var droppedBufferCount = 0
        private set

    /**
     * Only adds to two totals, unlike media3, which also counts consecutive drops and reports
     * dropped frames.
     */
    fun updateDroppedBufferCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        this.droppedInputBufferCount += droppedInputBufferCount
        droppedBufferCount += droppedInputBufferCount + droppedDecoderBufferCount
    }
}
