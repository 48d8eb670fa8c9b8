// Stands in for media3's MediaCodecUtil.ScoreProvider (private in the served media3, renamed I0.r_2):
// scores a decoder for a format.
package I0;

public interface r_2 {
    int c(Object candidate);
}
