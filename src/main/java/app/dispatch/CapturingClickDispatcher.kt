/*
 * One OnClickListener class for several screens: the three Any fields carry a handler's captured
 * values, and selector says which handler they are cast for, along with the clicked view.
 * Selectors 0 to 5 forward to static handlers; every other value handles the rating dialog's
 * submit, taking the store or feedback path by the rating and then dismissing the fragment.
 */
package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.offer.rateUsFeedbackEmail
import app.offer.rateUsPositiveWait
import com.zendavia.jedy_core_sdk.ui.RateUsViewModel
import databinding.RatingDialogHolder
import ads.AdFacade
import ads.AdManager
import com.welbetor.gallery.pro.converters.TryingFolderConverter
import com.welbetor.gallery.pro.databinding.ItemManageFolderBinding
import com.welbetor.gallery.pro.databinding.ReadmeChangingWithBinding
import com.welbetor.gallery.pro.databinding.ReadmeStaticRatioBinding
import com.welbetor.gallery.pro.databinding.ReadmeStoreAsBinding
import com.welbetor.gallery.pro.readme.ChangingWithReadme
import com.welbetor.gallery.pro.readme.StaticRatioReadme
import com.welbetor.gallery.pro.readme.StoreAsReadme
import com.welbetor.genralpart.databinding.ReadmeMakeNewFoldBinding
import com.welbetor.genralpart.databinding.ReadmeManageSetupBinding
import com.welbetor.genralpart.readme.MakeNewFoldReadme
import com.welbetor.genralpart.readme.ManageSetupReadme
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import androidx.appcompat.app.AlertDialog
import core.ScopeFactory
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Click listener whose [selector] picks which captured handler to run. */
class CapturingClickDispatcher(
    val owner: Any,
    val state: Any,
    val binding: Any,
    val selector: Int,
) : View.OnClickListener {

    /**
     * This always builds selector 2. The parameters arrive as readme, binding, state and are
     * passed on as owner, state, binding.
     */
    constructor(readme: StoreAsReadme, binding: ReadmeStoreAsBinding, state: Ref.ObjectRef<*>) :
        this(readme, state, binding, 2)

    override fun onClick(view: View) {
        // Field names do not match what each branch casts them to. For selectors 1 and 4 the slot
        // named binding holds a ResultCallback, and for selector 3 it holds a String. A wrong type
        // only fails with ClassCastException on the click.
        when (selector) {
            0 -> ChangingWithReadme.onChangingClick(owner as ChangingWithReadme, state as Ref.ObjectRef<*>, binding as ReadmeChangingWithBinding, view)
            // For selector 1 the state slot carries the dialog's binding and the binding slot an
            // AlertDialog.
            1 -> StaticRatioReadme.onRatioClick(owner as StaticRatioReadme, state as ReadmeStaticRatioBinding, binding as AlertDialog, view)
            // The secondary constructor's case: the handler takes the binding before the Ref.
            2 -> StoreAsReadme.onStoreAsClick(owner as StoreAsReadme, binding as ReadmeStoreAsBinding, state as Ref.ObjectRef<*>, view)
            3 -> TryingFolderConverter.onFolderClick(owner as TryingFolderConverter, state as ItemManageFolderBinding, binding as String, view)
            // Here owner holds the view binding and state the dialog object, the other way round
            // from the other dialog cases.
            4 -> MakeNewFoldReadme.onCreateFolderClick(owner as ReadmeMakeNewFoldBinding, state as MakeNewFoldReadme, binding as AlertDialog, view)
            // Generics are erased, so only the Ref itself is checked at run time, not that its
            // element is a String.
            5 -> ManageSetupReadme.onSetupClick(owner as ManageSetupReadme, state as Ref.ObjectRef<String>, binding as ReadmeManageSetupBinding, view)
            else -> {
                // Rating dialog: a high rating opens the store page, a low one goes the feedback way.
                val ratingBinding = owner as RatingDialogHolder
                // On the rating path owner is the holder with the rating bar, state the fragment
                // and binding the view model.
                val fragment = state as RateUsBottomSheetDialogFragment
                val session = binding as RateUsViewModel
                // Ratings of 4.0 and above take the store path. A rating of 3.5 goes to the
                // feedback coroutine.
                if (ratingBinding.ratingBar.rating >= 4.0f) {
                    // For example, 4.0 or 4.5 lands here. The wait is launched in a scope from
                    // ScopeFactory.create(), not in the fragment's own scope.
                    ScopeFactory.create().launch { rateUsPositiveWait(session) }
                    // The dismiss callback is run at most once and then nulled, so a repeated
                    // click cannot run it again.
                    fragment.onDismissCallback?.invoke()
                    fragment.onDismissCallback = null
                    // The flag is set on the ads.AdManager for this context, the same class that
                    // AdFacade uses for interstitial pacing.
                    val context = fragment.appContext()
                    // The rated flag is set before the store launch, so it stays set even when no
                    // app can open the store page.
                    AdManager.getInstance(context).skipNextCheck = true
                    val storeContext = fragment.appContext()
                    // Without an app for market links, startActivity throws
                    // ActivityNotFoundException. Catching it lets logging and dismissal still run.
                    try {
                        // The market URI names this context's own package; FLAG_ACTIVITY_NEW_TASK
                        // lets startActivity work from a context that is not an activity.
                        storeContext.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + storeContext.packageName),
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the store page.
                    }
                    AdFacade.logEvent("rateus_positive_clicked", "mode", "CUSTOM_RATING_DIALOG")
                } else {
                    // launch can return before rateUsFeedbackEmail starts, so the dismiss below
                    // may happen first, even though the feedback code is given the fragment and
                    // the rating holder.
                    ScopeFactory.create().launch { rateUsFeedbackEmail(session, fragment, ratingBinding) }
                    AdFacade.logEvent("rateus_negative_clicked", "mode", "CUSTOM_RATING_DIALOG")
                }
                // The dialog is dismissed on both branches, after the coroutine has been started.
                fragment.dismiss()
            }
        }
    }
}
