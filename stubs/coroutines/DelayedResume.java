// Stands in for a shrinker-renamed coroutine internal (no served name): a delayed resume posted to
// a Handler.
package k5;

public class e_2 implements Runnable {
    @Override
    public void run() {
    }
}
