// Stands in for media3's playlist timeline (renamed), made of one child timeline per media source.
package exoplayer

import media.MediaTimeline

class PlaylistTimeline(val timelines: Array<MediaTimeline>) : MediaTimeline() {
    override fun isEmpty(): Boolean = timelines.all { it.isEmpty() }
}
