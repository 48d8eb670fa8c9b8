/*
 * Chooses and shows a rate-us prompt. The state machine first reads the stored RateUsState. State
 * ordinal 1 just runs `onFinished`, ordinal 2 forces the in-app review, and any other state uses
 * the passed `reviewType` or, if null, the repository's configured mode. finishWith then logs an
 * analytics event and branches on the mode's ordinal. Ordinal 0 requests a Play in-app review
 * through a hand-driven service connection and routes its result to ReviewFlowHandler. Ordinals 1
 * and 2 show a reused or new dialog or bottom-sheet fragment. `label` is 0 on entry, 1 after the
 * state read and 2 after the mode read.
 */
package ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.zendavia.jedy_core_sdk.data.models.RateUsMode
import com.zendavia.jedy_core_sdk.data.models.RateUsState
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import java.util.Locale

/**
 * A null reviewType defers to the stored mode; onFinished is handed to whichever prompt is shown.
 */
class ReviewRequestCoroutine(
    val controller: AdManager,
    val onFinished: (() -> Unit)?,
    val reviewType: RateUsMode?,
    val activity: AppCompatActivity,
    continuation: Continuation<*>?
) : coroutines.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ReviewRequestCoroutine(controller, onFinished, reviewType, activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ReviewRequestCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value = result
        // Non-null only when re-entered at label 2, which lets the code below skip the state
        // check.
        var resolvedType: RateUsMode? = null

        // Step 1: read the stored rate-us state, then fall back to the configured mode if none was passed in
        when (label) {
            0 -> {
                coroutines.Results.throwOnFailure(value)
                label = 1
                // On suspension the state arrives later through the label 1 branch.
                value = controller.repository.getRateUsState(this)
                if (value === suspended) return suspended
            }
            1 -> coroutines.Results.throwOnFailure(value)
            2 -> {
                coroutines.Results.throwOnFailure(value)
                resolvedType = value as RateUsMode
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (resolvedType == null) {
            // Branches on enum ordinals, so reordering RateUsState changes behaviour. At ordinal 1
            // the callback runs, nothing is shown and no event is logged.
            val state = (value as RateUsState).ordinal
            if (state == 1) {
                onFinished?.invoke()
                return Unit
            }
            if (state == 2) {
                // Ordinal 2 overrides any reviewType passed in.
                resolvedType = RateUsMode.IN_APP_REVIEW
            } else {
                resolvedType = reviewType
                if (resolvedType == null) {
                    label = 2
                    // If this read does not suspend, the cast happens right below; if it suspends,
                    // the mode arrives through the label 2 branch.
                    value = controller.repository.getRateUsMode(this)
                    if (value === suspended) return suspended
                    resolvedType = value as RateUsMode
                }
            }
        }

        // Steps 2-3: log event and dispatch based on review mode
        return finishWith(resolvedType)
    }

    private fun finishWith(resolvedType: RateUsMode): Any? {
        // Logged for every mode before dispatch, even if the in-app request later fails.
        Analytics.logEvent("rateus_show_dialog", "mode", resolvedType.name)

        // A mode ordinal outside 0 to 2 shows nothing, though the event is already logged.
        when (resolvedType.ordinal) {
            0 -> {
                val applicationContext = activity.applicationContext
                // Falls back to the activity itself when no application context is available.
                val ctx: Context = applicationContext ?: activity
                val reviewManager = review.ReviewManager(review.ReviewClient(ctx))

                val reviewClient = reviewManager.client as review.ReviewClient
                val logger = review.ReviewClient.logger
                logger.info("requestInAppReview (%s)", reviewClient.packageName)

                // Request the review flow, failing right away when the Play Store service is unavailable
                val task: Task<Any?>
                val connection = reviewClient.connection
                // No connection means the Play service cannot be reached; the task fails at once
                // with ReviewException(-1) and still goes to ReviewFlowHandler.
                if (connection == null) {
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e(
                            "PlayCore",
                            review.PlayCoreLog.format(logger.tag, "Play Store app is either not installed or not the official version")
                        )
                    }
                    val errorMessages = review.ReviewErrors.messages
                    val message = String.format(
                        Locale.getDefault(), "Review Error(%d): %s", -1,
                        if (!errorMessages.containsKey(-1)) ""
                        else (errorMessages[-1] as String) +
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                            (review.ReviewErrors.names[-1] as String) + ")"
                    )
                    task = Tasks.forException(ReviewException(-1))
                } else {
                    val taskSource = TaskCompletionSource<Any?>()
                    // The request object wraps the client and the completion source that
                    // ReviewFlowHandler ends up listening to.
                    val request = review.ReviewRequest(reviewClient, taskSource, taskSource, 0)
                    // The pending source and its completion listener are registered under the
                    // connection.lock before the request is posted.
                    synchronized(connection.lock) {
                        connection.pendingTasks.add(taskSource)
                        taskSource.task.addOnCompleteListener(review.ReviewManager(21, connection, taskSource))
                    }
                    synchronized(connection.lock) {
                        // requestCount counts requests; a non-zero value before the increment only
                        // produces a debug log here.
                        if (connection.requestCount.getAndIncrement() > 0) {
                            val connectionLogger = connection.logger
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d(
                                    "PlayCore",
                                    review.PlayCoreLog.format(connectionLogger.tag, "Already connected to the service.")
                                )
                            }
                        }
                    }
                    // The request runs on the handler from connection.handler(), not on the calling
                    // thread.
                    connection.handler().post(review.ReviewRequest(connection, taskSource, request, 1))
                    task = taskSource.task
                }
                // ReviewFlowHandler gets the manager as holder, so its onComplete can read the
                // manager's handler for the dialog's result receiver.
                task.addOnCompleteListener(
                    ReviewFlowHandler(reviewManager, activity, onFinished, controller)
                )
            }
            1 -> {
                val fManager = activity.supportFragmentManager
                val existing = fManager.findFragmentByTag(RateUsDialogFragment.TAG)
                // Reusing a fragment found by tag avoids stacking a second dialog; the callback is
                // always replaced with the newest one, and show is skipped if it is already added.
                val newDlg = (existing as? RateUsDialogFragment) ?: RateUsDialogFragment()
                newDlg.onDismissCallback = onFinished
                if (!newDlg.isAdded) {
                    newDlg.show(fManager, RateUsDialogFragment.TAG)
                }
                // In this branch the prompt is marked handled as soon as it is shown, not on
                // dismiss; for the in-app branch ReviewFlowHandler does it.
                controller.onRateUsHandled(activity)
            }
            2 -> {
                val sheetManager = activity.supportFragmentManager
                // Same reuse-by-tag pattern as the dialog branch, applied to the bottom sheet.
                val existing = sheetManager.findFragmentByTag(RateUsBottomSheetDialogFragment.TAG)
                val sheet: RateUsBottomSheetDialogFragment =
                    (existing as? RateUsBottomSheetDialogFragment) ?: RateUsBottomSheetDialogFragment()
                sheet.onDismissCallback = onFinished
                if (!sheet.isAdded) {
                    sheet.show(sheetManager, RateUsBottomSheetDialogFragment.TAG)
                }
                controller.onRateUsHandled(activity)
            }
        }
        return Unit
    }
}
