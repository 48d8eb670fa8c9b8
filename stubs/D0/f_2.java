// Stands in for a media3 exoplayer internal renamed by the shrinker (D0.f_2): decoder counters,
// e and g of which are added up into playback stats.
package D0;

public class f_2 {
    public int e;
    public int g;
}
