// Stands in for media3's player message target (renamed).
package exoplayer

import androidx.media3.exoplayer.ExoPlaybackException

interface MessageTarget {
    @Throws(ExoPlaybackException::class)
    fun handleMessage(messageType: Int, message: Any?)
}
