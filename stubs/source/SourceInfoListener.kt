// Stands in for media3's progressive source listener.
package source

interface SourceInfoListener {
    fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
}
