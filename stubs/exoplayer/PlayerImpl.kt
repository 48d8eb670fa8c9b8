// Stands in for media3's player implementation (its fields are private in the real one).
package exoplayer

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet

class PlayerImpl(var playbackInfo: PlayerInfo) {
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var pendingDiscontinuity = false
    var maskingWindowIndex = -1
    var maskingWindowPositionMs = 0L
    val mediaSourceHolders = ArrayList<Any>()
    val period = Timeline.Period()
    val analyticsCollector = AnalyticsCollector()
    val listeners = ListenerSet<Player.Listener>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }

    /** The new info becomes the current one. */
    fun updatePlaybackInfo(
        info: PlayerInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityPositionUs: Long, seekPointer: Int,
    ) {
        // Only the info is replaced here, while media3's player also notifies listeners of what
        // changed.
        playbackInfo = info
    }
}
