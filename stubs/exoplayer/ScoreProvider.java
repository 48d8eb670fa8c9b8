// Stands in for media3's MediaCodecUtil.ScoreProvider (private in the served media3): scores a
// decoder for a format.
package exoplayer;

public interface ScoreProvider {
    int getScore(Object candidate);
}
