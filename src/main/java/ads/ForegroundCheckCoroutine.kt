/*
 * Hand-written suspend-lambda state machine that decides whether the resume flow should run for an
 * activity. It reads the top activity of the app's first task and stops if the controller excludes
 * that class. Otherwise it suspends on the repository's shouldShowOnResume. When that yields true,
 * it launches ResumeFlowCoroutine on the activity's lifecycleScope, unless a pending
 * `skipNextCheck` swallows this one run. `label` records where to resume: 0 on entry, 1 after the
 * repository call.
 */
package ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.lifecycleScope

class ForegroundCheckCoroutine(
    val controller: AdManager,
    val appContext: Context,
    val activity: Activity,
    continuation: Continuation<*>?
) : coroutines.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 = not started, 1 = waiting on shouldShowOnResume; any other value makes invokeSuspend
     * throw.
     */
    var label = 0

    /**
     * Each launch gets a fresh instance bound to its completion; invoke then starts it with Unit.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ForegroundCheckCoroutine(controller, appContext, activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ForegroundCheckCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                coroutines.Results.throwOnFailure(value)
                // With no app task or no top activity this is null, and null is what
                // isExcludedActivity receives.
                val taskInfo = (activity.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager).appTasks.firstOrNull()?.taskInfo
                val topClassName = taskInfo?.topActivity?.className

                if (controller.isExcludedActivity(appContext, topClassName)) return Unit

                label = 1
                // If the call suspends, the machinery later re-enters with label 1 and the
                // Boolean; otherwise execution falls through with the value directly.
                value = controller.repository.shouldShowOnResume(this)
                if (value === suspended) return suspended
            }
            1 -> coroutines.Results.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val shouldProceed = value as Boolean
        if (shouldProceed) {
            // One-shot flag: a true value suppresses exactly one resume flow and is reset, so the
            // next positive check launches it again.
            if (controller.skipNextCheck) {
                controller.skipNextCheck = false
            } else {
                // This branch requires the activity to be an AppCompatActivity.
                val kActivity = activity as AppCompatActivity
                kActivity.lifecycleScope.launchWhenCreated(
                    ResumeFlowCoroutine(controller, null, kActivity, false)
                )
            }
        }
        return Unit
    }
}
