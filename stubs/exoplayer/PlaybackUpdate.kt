// Stands in for media3's pending playback-info update of the player's internal thread.
package exoplayer

class PlaybackUpdate(val playbackInfo: Any) {
    var operationAcks = 0
    var positionDiscontinuity = false
    var discontinuityReason = 0
}
