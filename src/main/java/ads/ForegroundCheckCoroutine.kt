package ads

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.e0_2

/**
 * Decides whether to launch ResumeFlowCoroutine for this activity, once the top activity is not
 * excluded and shouldShowOnResume is true.
 */
class ForegroundCheckCoroutine(
    val controller: AdManager,
    val context: Context,
    val activity: Activity,
    continuation: e8.d_2?
) : g8.i_2(2, continuation), o8.o_2 {

    var label = 0

    override fun create(value: Any?, completion: e8.d_2): e8.d_2 {
        return ForegroundCheckCoroutine(controller, context, activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as e8.d_2) as ForegroundCheckCoroutine).invokeSuspend(a8.w_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                o9.a_2.K(value)
                // Uses the top activity of the first app task; with no task topClassName is null
                // and isExcludedActivity decides that case.
                val taskInfo = (activity.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager).appTasks.firstOrNull()?.taskInfo
                val topClassName = taskInfo?.topActivity?.className

                if (controller.isExcludedActivity(context, topClassName)) return a8.w_2.a

                label = 1
                value = controller.repository.shouldShowOnResume(this)
                if (value === suspended) return suspended
            }
            1 -> o9.a_2.K(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val shouldProceed = value as Boolean
        if (shouldProceed) {
            // skipNextResume suppresses exactly one resume flow and is then cleared. It is only
            // consumed when shouldShowOnResume returned true.
            if (controller.skipNextCheck) {
                controller.skipNextCheck = false
            } else {
                val kActivity = activity as j.k
                e0_2.e(kActivity).b(
                    ResumeFlowCoroutine(controller, null, kActivity, false)
                )
            }
        }
        return a8.w_2.a
    }
}
