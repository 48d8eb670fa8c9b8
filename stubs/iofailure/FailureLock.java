// Stands in for a shrinker-renamed library internal of unknown origin (no served package): the
// object whose monitor guards E5.p_2.d().
package U8;

public class g_2 {
}
