// Stands in for media3's media source holder of the playlist (renamed).
package exoplayer

import media.MediaTimeline

class SourceHolder(var timeline: MediaTimeline)
