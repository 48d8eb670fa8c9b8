/*
 * Starts a rate-us prompt. It first resets the repository's rate-us counter to 0, which may
 * suspend, and then launches ReviewRequestCoroutine on the activity's lifecycleScope once the
 * activity is started. It passes no callback and no review type, so the prompt type comes from the
 * stored state and configured mode. `label` is 0 on entry and 1 after the counter update.
 */
package ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

class ReviewStartCoroutine(
    val controller: AdManager,
    val activity: Activity,
    continuation: Continuation<*>?
) : coroutines.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ReviewStartCoroutine(controller, activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ReviewStartCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                coroutines.Results.throwOnFailure(result)
                label = 1
                // The counter is reset before the request is launched; a suspension resumes
                // through the label 1 branch.
                if (controller.repository.updateRateUsCounter(0, this) === suspended) return suspended
            }
            1 -> coroutines.Results.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val compatActivity = activity as AppCompatActivity
        // Takes the manager from AdManager.getInstance rather than the controller field, and
        // requires an AppCompatActivity.
        val manager = AdManager.getInstance(compatActivity)
        // launchWhenStarted holds the request until the activity reaches the started state.
        compatActivity.lifecycleScope.launchWhenStarted(ReviewRequestCoroutine(manager, null, null, compatActivity, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
