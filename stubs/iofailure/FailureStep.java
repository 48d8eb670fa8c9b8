// Stands in for a shrinker-renamed library internal of unknown origin (no served package): the
// step run under a lock when an I/O call fails.
package E5;

public class p_2 {
    public void d() {
    }
}
