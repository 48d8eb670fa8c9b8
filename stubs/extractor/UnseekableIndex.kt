// Stands in for media3's unseekable seek map (media3-extractor is not served).
package extractor

class UnseekableIndex(private val durationUs: Long) : SeekIndex {
    override fun getDurationUs(): Long = durationUs
    override fun isSeekable(): Boolean = false
}
