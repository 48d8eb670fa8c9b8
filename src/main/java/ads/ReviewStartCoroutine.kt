package ads

import android.app.Activity
import androidx.lifecycle.e0_2

/**
 * Resets the rate-us counter to 0, then launches ReviewRequestCoroutine with no onFinished and no
 * forced mode, so the stored state and mode decide what is shown.
 */
class ReviewStartCoroutine(
    val controller: AdManager,
    val activity: Activity,
    continuation: e8.d_2?
) : g8.i_2(2, continuation), o8.o_2 {

    var label = 0

    override fun create(value: Any?, completion: e8.d_2): e8.d_2 {
        return ReviewStartCoroutine(controller, activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as e8.d_2) as ReviewStartCoroutine).invokeSuspend(a8.w_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                o9.a_2.K(result)
                label = 1
                if (controller.repository.updateRateUsCounter(0, this) === suspended) return suspended
            }
            1 -> o9.a_2.K(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val compatActivity = activity as j.k
        val t = AdManager.getInstance(compatActivity)
        e0_2.e(compatActivity).c(ReviewRequestCoroutine(t, null, null, compatActivity, null))
        return a8.w_2.a
    }
}
