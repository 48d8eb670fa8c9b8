// Stands in for media3's playback info.
package exoplayer

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class PlayerInfo(val timeline: Timeline, val periodId: MediaPeriodId) {
    var contentPositionUs = 0L
    var positionUs = 0L
}
