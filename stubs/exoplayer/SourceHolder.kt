// Stands in for media3's media source holder of the playlist.
package exoplayer

import androidx.media3.common.Timeline

class SourceHolder(var timeline: Timeline)
