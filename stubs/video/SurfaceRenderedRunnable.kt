// Stands in for media3's "rendered first frame" event runnable: tells the video listener which
// surface showed its first frame and when.
package video

import android.view.Surface

class SurfaceRenderedRunnable(
    private val dispatcher: VideoEventDispatcher,
    private val surface: Surface,
    private val renderTimeMs: Long,
    val kind: Int
) : Runnable {
    override fun run() {
        // A null listener is skipped here, while media3 only posts this event when a listener is
        // set.
        dispatcher.listener?.onRenderedFirstFrame(surface, renderTimeMs)
    }
}
