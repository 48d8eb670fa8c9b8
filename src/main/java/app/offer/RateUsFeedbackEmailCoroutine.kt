/*
 * Sends negative feedback by email. It records the negative choice, runs and clears the dismiss
 * callback, then waits for the view model to give the address before it builds a mail intent. If
 * starting that intent fails, it falls back to a store page, and a failure there is dropped
 * silently.
 */
package app.offer

import ads.AdManager
import com.zendavia.jedy_core_sdk.ui.RateUsViewModel
import databinding.RatingDialogHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.models.RateUsChoice
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rateUsFeedbackEmail(viewModel: RateUsViewModel, fragment: RateUsBottomSheetDialogFragment, feedback: RatingDialogHolder) {
    viewModel.handleChoice(RateUsChoice.NEGATIVE)
    fragment.onDismissCallback?.invoke()
    fragment.onDismissCallback = null
    // Suspends until the view model supplies the address, so the choice and the callback above
    // have already taken effect when the email is prepared.
    val email = viewModel.awaitEmailAddress()
    AdManager.getInstance(fragment.appContext()).skipNextCheck = true
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // ACTION_SENDTO with a bare mailto: URI limits handling to mail apps, while the recipient
        // goes in EXTRA_EMAIL as a one-element array.
        data = "mailto:".toUri()
        putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(email)
        )
        putExtra(
            Intent.EXTRA_SUBJECT,
            fragment.getString(
                R.string.rate_us_email_subject,
                fragment.getString(R.string.rate_us_mood_negative),
                fragment.appContext().applicationInfo.loadLabel(
                    fragment.appContext().packageManager
                ).toString()
            )
        )
        putExtra(
            Intent.EXTRA_TEXT,
            fragment.getString(
                R.string.rate_us_email_text,
                fragment.getString(R.string.rate_us_app_name_placeholder),
                feedback.ratingBar.rating,
                fragment.getString(R.string.rate_us_rated_placeholder)
            )
        )
    }
    try {
        fragment.appContext().startActivity(emailIntent)
    } catch (e: ActivityNotFoundException) {
        // No mail app available: open the Gmail store page instead
        try {
            val uri: Uri = Uri.parse("market://details?id=com.google.android.gm")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.appContext().startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
