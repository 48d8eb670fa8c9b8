// Stands in for kotlinx-coroutines-android's delayed resume (an internal runnable of HandlerContext):
// the resume of a delayed coroutine, posted to a Handler.
package coroutines;

public class DelayedResume implements Runnable {
    /**
     * Empty in this stub, while kotlinx-coroutines' runnable resumes the delayed coroutine.
     */
    @Override
    public void run() {
    }
}
