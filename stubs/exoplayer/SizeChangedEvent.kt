// Stands in for media3's video-size-changed listener event (a renamed lambda class).
package exoplayer

import androidx.media3.common.VideoSize

class SizeChangedEvent(val size: VideoSize)
