// Stands in for a shrinker-renamed coroutine actor (no served package): d is its message queue.
package g2;

public class g_2 {
    public Object d;
}
