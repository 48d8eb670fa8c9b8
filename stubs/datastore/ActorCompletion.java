// Stands in for a shrinker-renamed coroutine-actor internal (no served name): the actor's
// completion step.
package G8;

public class g_2 {
    public void invoke(Throwable cause) {
    }
}
