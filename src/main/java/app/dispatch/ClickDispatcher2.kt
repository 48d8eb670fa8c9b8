package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.offer.RateUsFeedbackEmailCoroutine
import app.offer.RateUsPositiveWaitCoroutine
import W6.j0_2
import rating.RatingDialogHolder
import core.EventLogger
import core.RateUsState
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
import coroutine.Launcher
import kotlin.jvm.internal.s_2

/** Click listener whose [selector] picks which captured handler to run. */
class ClickDispatcher2(
    val owner: Any,
    val state: Any,
    val binding: Any,
    val selector: Int,
) : View.OnClickListener {

    /**
     * This always builds selector 2. The parameters arrive as readme, binding, state and are
     * passed on as owner, state, binding.
     */
    constructor(readme: StoreAsReadme, binding: ReadmeStoreAsBinding, state: s_2) :
        this(readme, state, binding, 2)

    override fun onClick(view: View) {
        // Field names do not match what each branch casts them to. For selectors 1 and 4 the slot
        // named binding holds a ResultCallback, and for selector 3 it holds a String. A wrong type
        // only fails with ClassCastException on the click.
        when (selector) {
            0 -> ChangingWithReadme.onChangingClick(owner as ChangingWithReadme, state as s_2, binding as ReadmeChangingWithBinding, view)
            1 -> StaticRatioReadme.onRatioClick(owner as StaticRatioReadme, state as ReadmeStaticRatioBinding, binding as AlertDialog, view)
            2 -> StoreAsReadme.onStoreAsClick(owner as StoreAsReadme, binding as ReadmeStoreAsBinding, state as s_2, view)
            3 -> TryingFolderConverter.onFolderClick(owner as TryingFolderConverter, state as ItemManageFolderBinding, binding as String, view)
            4 -> MakeNewFoldReadme.onCreateFolderClick(owner as ReadmeMakeNewFoldBinding, state as MakeNewFoldReadme, binding as AlertDialog, view)
            5 -> ManageSetupReadme.onSetupClick(owner as ManageSetupReadme, state as s_2, binding as ReadmeManageSetupBinding, view)
            else -> {
                // Rating dialog: a high rating opens the store page, a low one goes the feedback way.
                val ratingBinding = owner as RatingDialogHolder
                val fragment = state as RateUsBottomSheetDialogFragment
                val session = binding as j0_2
                // Ratings of 4.0 and above take the store path. A rating of 3.5 goes to the
                // feedback coroutine.
                if (ratingBinding.ratingBar.rating >= 4.0f) {
                    Launcher.start(RateUsPositiveWaitCoroutine(session, null))
                    // d is run at most once and then nulled, so a repeated click cannot run it
                    // again.
                    fragment.d?.invoke()
                    fragment.d = null
                    val context = fragment.b()
                    // The rated flag is set before the store launch, so it stays set even when no
                    // app can open the store page.
                    RateUsState.Companion.getInstance(context).rated = true
                    val storeContext = fragment.b()
                    // Without an app for market links, startActivity throws
                    // ActivityNotFoundException. Catching it lets logging and dismissal still run.
                    try {
                        storeContext.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + storeContext.packageName),
                            ),
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the store page.
                    }
                    EventLogger.log("rateus_positive_clicked", "mode", "CUSTOM_RATING_DIALOG")
                } else {
                    Launcher.start(RateUsFeedbackEmailCoroutine(session, fragment, ratingBinding, null))
                    EventLogger.log("rateus_negative_clicked", "mode", "CUSTOM_RATING_DIALOG")
                }
                // The dialog is dismissed on both branches, after the coroutine has been started.
                fragment.dismiss()
            }
        }
    }
}
