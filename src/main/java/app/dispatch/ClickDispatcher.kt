/*
 * Routes a view click to one of sixteen branches picked by an integer fixed at construction, so
 * one View.OnClickListener class can stand in for many separate listeners. The untyped target is
 * cast to the type its kind expects only when the click arrives. Kinds 0 to 12 pass the target to
 * a handler, and all of them except kind 8 also pass the clicked view. Kinds 13, 14 and every
 * other value act on a dialog directly.
 */
package app.dispatch

import ads.AdFacade
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.welbetor.gallery.pro.readme.ChangeFileThumbReadme
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.genralpart.converters.MineRVConverter
import com.welbetor.genralpart.converters.MineRVListConverter
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.readme.AppSideLoadReadme
import com.welbetor.genralpart.readme.EditingReadme
import com.welbetor.genralpart.readme.RatingReadme
import com.welbetor.genralpart.watch.BiometricIdTab
import com.welbetor.genralpart.watch.FingerprintTab
import com.welbetor.genralpart.watch.MySearchMenu
import com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuView
import com.google.android.material.datepicker.MaterialDatePicker
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment

/** One OnClickListener that dispatches a click on [target], chosen by [kind]. */
@Suppress("GodObject", "LongMethod", "MagicNumber", "NestedBlockDepth")
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(target) {
            // A target of the wrong runtime type for its kind fails only here, with a
            // ClassCastException when the view is clicked, not when the listener is built.
            when (kind) {
                0 -> ChangeFileThumbReadme.onViewClicked(target as ChangeFileThumbReadme, view)
                1 -> PinDirectoryReadme.onViewClicked(target as PinDirectoryReadme, view)
                2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
                3 -> MineRVConverter.ActModeCallback.onViewClicked(target as MineRVConverter, view)
                4 -> MineRVListConverter.ActModeCallback.onViewClicked(target as MineRVListConverter<*>, view)
                5 -> OrdinaryEvent.onViewClicked(target as OrdinaryEvent, view)
                6 -> AppSideLoadReadme.onViewClicked(target as AppSideLoadReadme, view)
                7 -> EditingReadme.onViewClicked(target as EditingReadme, view)
                8 -> (target as RatingReadme).onRateButtonClick()
                9 -> BiometricIdTab.onViewClicked(target as BiometricIdTab, view)
                10 -> FingerprintTab.onViewClicked(target as FingerprintTab, view)
                11 -> MySearchMenu.onViewClicked(target as MySearchMenu, view)
                12 -> BottomActionMenuView.onViewClicked(target as BottomActionMenuView, view)
                13 -> {
                    (target as MaterialDatePicker<*>).getSelection()
                    (target as MaterialDatePicker<*>).dismiss()
                }
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, and then the event below is not logged. Otherwise the activity is told
                // to finish before the click is logged.
                14 -> {
                    (target as ExitDialogFragment).requireActivity().finish()
                    AdFacade.logEvent("exit_dialog_button_clicked", "type", "BANNER")
                }

                else -> {
                    (target as RateUsDialogFragment).dismiss()
                    // This branch takes every kind outside 0 to 14, so an unknown kind still
                    // assumes a RateUsDialogFragment target.
                    AdFacade.logEvent("rateus_dismissed_clicked", "mode", "RATE_US_FILTER")
                }
            }
        }
    }

}
