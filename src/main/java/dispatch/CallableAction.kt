/*
 * Wraps a Callable as a no-argument function, so code that takes () -> Unit can run it through
 * DefaultAdvert.runCallable.
 */
package dispatch

import com.welbetor.genralpart.advert.DefaultAdvert
import java.util.concurrent.Callable

/** Runs a Callable as the follow-up of an interstitial (kind 1: through DefaultAdvert.runCallable). */
class CallableAction(val callable: Callable<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        DefaultAdvert.runCallable(callable)
    }
}
