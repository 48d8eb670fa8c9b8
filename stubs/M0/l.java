// Stands in for media3's DefaultTrackSelector.TrackInfo.Factory (private in the served media3,
// renamed M0.l): the track infos of one track group.
package M0;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

public interface l {
    ImmutableList<Object> b(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
