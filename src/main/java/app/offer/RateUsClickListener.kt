/*
 * Handles the two rate-us buttons: action 0 opens the app's store page and then dismisses as
 * positive, and any other code dismisses as negative. Both paths hand the dismissal to a coroutine
 * started with launchWhenStarted, which runs only while the fragment's view lifecycle is at least
 * started.
 */
package app.offer

import ads.AdManager
import com.zendavia.jedy_core_sdk.ui.RateUsViewModel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment

class RateUsClickListener(
    private val fragment: RateUsDialogFragment,
    private val viewModel: RateUsViewModel,
    private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.onDismissCallback?.invoke()
                // Clearing the callback after invoking it means it runs at most once, and the
                // later positive dismiss, which never calls it, cannot repeat it.
                fragment.onDismissCallback = null

                val appContext = fragment.appContext()

                // Skip the next ad
                AdManager.getInstance(appContext).skipNextCheck = true

                val packageName = appContext.packageName
                // If no store app is found, the error is ignored and the positive dismiss still
                // runs.
                try {
                    appContext.startActivity(
                        Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {

                }
                // The coroutine below handles dismiss() and the analytics event.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    rateUsPositiveDismiss(viewModel, fragment)
                }
            }
            else -> {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    rateUsNegativeDismiss(viewModel, fragment)
                }
            }
        }
    }
}
