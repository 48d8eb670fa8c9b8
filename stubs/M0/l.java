// Stands in for media3's DefaultTrackSelector.TrackInfo.Factory (private in the served media3,
// renamed M0.l): the track infos of one track group.
package M0;

import androidx.media3.common.TrackGroup;

public interface l {
    g5.W_2 b(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
