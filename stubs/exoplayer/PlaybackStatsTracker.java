// Stands in for media3's playback-stats tracker (private in the served media3): the last playback
// error and the dropped and rendered buffer counters.
package exoplayer;

import androidx.media3.common.PlaybackException;

public class PlaybackStatsTracker {
    public PlaybackException playerError;
    public long droppedBufferCount;
    public long renderedOutputBufferCount;
}
