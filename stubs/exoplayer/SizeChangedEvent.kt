// Stands in for media3's video-size-changed listener event (a lambda class).
package exoplayer

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet

class SizeChangedEvent(val size: VideoSize) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.onVideoSizeChanged(size)
}
