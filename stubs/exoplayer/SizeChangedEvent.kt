// Stands in for media3's video-size-changed listener event (a renamed lambda class).
package exoplayer

import media.VideoDimensions

class SizeChangedEvent(val size: VideoDimensions)
