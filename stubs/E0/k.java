// Stands in for media3's playback-stats tracker (private in the served media3, renamed E0.k): the
// last playback error n and the counters x and y.
package E0;

import androidx.media3.common.PlaybackException;

public class k {
    public PlaybackException n;
    public long x;
    public long y;
}
