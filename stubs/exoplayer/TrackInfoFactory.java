// Stands in for media3's DefaultTrackSelector.TrackInfo.Factory (private in the served media3): the
// track infos of one track group.
package exoplayer;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

public interface TrackInfoFactory {
    ImmutableList<Object> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
