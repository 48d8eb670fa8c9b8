// Stands in for media3's playback info (renamed).
package exoplayer

import media.MediaTimeline
import source.PeriodId

class PlayerInfo(val timeline: MediaTimeline, val periodId: PeriodId) {
    var contentPositionUs = 0L
    var positionUs = 0L
}
