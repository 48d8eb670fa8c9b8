// Stands in for a media3 exoplayer internal renamed by the shrinker (D0.z_2): b holds the player's
// current media metadata L.
package D0;

import androidx.media3.common.MediaMetadata;

public class z_2 {
    public State b = new State();

    public static class State {
        public MediaMetadata L = MediaMetadata.EMPTY;
    }
}
