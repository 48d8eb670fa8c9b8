/*
 * Completion listener for a Play Tasks review flow that never reads the task's result, so success
 * and failure both run the optional callback first and then AdManager.onRateUsHandled.
 */
package listeners

import ads.AdManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** The in-app review flow ended (shown, skipped or failed): the caller's callback runs, then the app goes on. */
class ReviewFlowListener(
    private val onFinished: (() -> Unit)?,
    private val controller: AdManager,
    private val activity: AppCompatActivity,
    private val kind: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        onFinished?.invoke()
        controller.onRateUsHandled(activity)
    }
}
