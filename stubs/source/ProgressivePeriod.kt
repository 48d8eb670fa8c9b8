// Stands in for media3's progressive media period (its fields are private in the real one).
package source

import extractor.SeekIndex

class ProgressivePeriod(val listener: SourceInfoListener) {
    var seekMap: SeekIndex? = null
    var icyHeaders: Any? = null
    var durationUs = 0L
    var isLengthKnown = false
    var isLive = false
    var dataType = 1
    var prepared = false

    /** Preparation ends once a seek map is known. */
    fun maybeFinishPrepare() {
        // This needs only a seek map; media3 also waits for the track formats.
        if (seekMap != null) prepared = true
    }
}
