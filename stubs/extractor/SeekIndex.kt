// Stands in for media3's extractor seek map (media3-extractor is not served).
package extractor

interface SeekIndex {
    fun getDurationUs(): Long
    fun isSeekable(): Boolean
}
