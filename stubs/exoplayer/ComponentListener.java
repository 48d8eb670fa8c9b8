// Stands in for media3's ExoPlayerImpl.ComponentListener (private in the served media3): player is
// the player it belongs to, with its current media metadata.
package exoplayer;

import androidx.media3.common.MediaMetadata;

public class ComponentListener {
    public PlayerState player = new PlayerState();

    public static class PlayerState {
        public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    }
}
