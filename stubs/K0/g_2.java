// Stands in for a media3 exoplayer internal renamed by the shrinker (K0.g_2): a type only.
package K0;

public class g_2 {
}
