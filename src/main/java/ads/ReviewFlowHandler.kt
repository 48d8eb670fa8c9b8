/*
 * Multi-purpose callback that holds four untyped values and casts them per call site. In the
 * onComplete path used by ReviewRequestCoroutine, the values are the review manager, the activity,
 * the finish callback and the AdManager. A successful review-info task launches the review dialog
 * activity, or treats a no-op review as done, and hands the flow's result to ReviewFlowListener. A
 * failed task runs the callback and marks rate-us as handled. The remaining overrides cast the
 * same four fields to other types and forward them with their arguments to static library helpers.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.a0_2
import com.applovin.impl.cc
import com.applovin.impl.dc
import com.applovin.impl.h0_2
import com.applovin.impl.kb
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import listeners.ReviewFlowListener
import org.json.JSONObject

/**
 * Each method casts these fields to different types, so an instance only works for the callback
 * its creator built it for; a mismatch ends in a ClassCastException.
 */
class ReviewFlowHandler(
    val holder: Any?,
    val activity: Any?,
    val callback: Any?,
    val controller: Any?
) : OnCompleteListener<Any?>, com.applovin.impl.sdk.d_2.a_2, com.applovin.impl.sdk.c_2.c_3, dc.a_2,
    com.applovin.impl.r_2.b_2 {

    /**
     * Passes the four fields in constructor order, plus the given activity, to a static helper.
     */
    override fun a(activity: Activity) {
        com.applovin.impl.x_2.c(
            holder as cc,
            this.activity as com.applovin.impl.z_2,
            callback as a0_2,
            controller as com.applovin.impl.sdk.j_2,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

    /**
     * Expects holder as review.ReviewManager, activity as AppCompatActivity, callback as a
     * nullable () -> Unit and controller as AdManager, in the order ReviewRequestCoroutine passes
     * them.
     */
    override fun onComplete(task: Task<Any?>) {
        val successful = task.isSuccessful
        val activity = this.activity as AppCompatActivity
        @Suppress("UNCHECKED_CAST")
        val onFinished = callback as (() -> Unit)?
        val controller = this.controller as AdManager
        if (successful) {
            // The same result is cast to ReviewInfo and then to ReviewInfoValue, which carries
            // isNoOp and the pendingIntent.
            val result = task.result as review.ReviewInfo
            val reviewManager = holder as review.ReviewManager
            val reviewInfo = result as review.ReviewInfoValue

            // When reviewInfo.isNoOp is set no activity is launched; the flow counts as complete
            // with a null result.
            val flowTask: Task<Any?> = if (reviewInfo.isNoOp) {
                Tasks.forResult<Any?>(null)
            } else {
                // The dialog activity receives the pending intent, the current system UI
                // visibility flags and a result receiver on the manager's handler. That receiver
                // completes `future`, so flowTask finishes when the dialog reports back.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.pendingIntent)
                intent.putExtra(
                    "window_flags",
                    activity.window.decorView.windowSystemUiVisibility
                )
                val future = TaskCompletionSource<Any?>()
                intent.putExtra(
                    "result_receiver",
                    review.ReviewResultReceiver(reviewManager.handler as Handler, future)
                )
                activity.startActivity(intent)
                future.task
            }
            // Both branches end at the same listener, so completion handling is shared whether or
            // not a dialog was shown.
            flowTask.addOnCompleteListener(
                ReviewFlowListener(onFinished, controller, activity, 1)
            )
        } else {
            // Also hit by the ready-failed task that ReviewRequestCoroutine builds when there is
            // no service connection; no review UI appears.
            onFinished?.invoke()
            controller.onRateUsHandled(activity)
        }
    }

    /**
     * Forwards the four fields, cast in order, together with both arguments to a static helper.
     */
    override fun a(adPathFeature: kb, adEntryPoint: cc) {
        com.applovin.impl.x_2.b(
            holder as com.applovin.impl.x_2,
            activity as com.applovin.impl.sdk.j_2,
            callback as com.applovin.impl.z_2,
            controller as a0_2,
            adPathFeature,
            adEntryPoint
        )
    }

    /**
     * Forwards holder, activity, callback and controller, cast as shown, together with the ad to
     * AppLovinAdServiceImpl.d.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2) {
        AppLovinAdServiceImpl.d(
            holder as AppLovinAdServiceImpl,
            activity as AppLovinAdLoadListener,
            callback as JSONObject,
            controller as h0_2,
            ad
        )
    }

    /**
     * Forwards the four fields together with the ad and error string to a static helper.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2, error: String) {
        com.applovin.impl.sdk.d_2.b(
            holder as com.applovin.impl.sdk.d_2,
            activity as com.applovin.impl.sdk.d_2.a_2,
            callback as com.applovin.impl.sdk.c_2.a_2,
            controller as h0_2,
            ad,
            error
        )
    }
}
