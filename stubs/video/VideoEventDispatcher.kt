// Stands in for media3's VideoRendererEventListener.EventDispatcher: posts video events to the
// player's listener on the player's handler.
package video

import android.os.Handler
import androidx.media3.exoplayer.video.VideoRendererEventListener

/**
 * Keeps the handler even when the listener is null, unlike media3, which then stores no handler.
 */
class VideoEventDispatcher(val handler: Handler?, val listener: VideoRendererEventListener?)
