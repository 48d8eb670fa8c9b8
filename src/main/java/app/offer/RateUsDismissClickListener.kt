/*
 * Handles a dismiss tap on the rate-us sheet. Mode 0 closes only the sheet, and any other mode
 * finishes its host activity. Both branches log the same event.
 */
package app.offer

import android.view.View
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import ads.AdFacade

class RateUsDismissClickListener(
    private val fragment: RateUsBottomSheetDialogFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                with(fragment) {
                    dismiss()
                    AdFacade.logEvent(
                        event = "rateus_dismissed_clicked",
                        paramName = "mode",
                        value = "CUSTOM_RATING_DIALOG"
                    )
                }
            }
            else -> {
                with(fragment) {
                    // requireActivity throws if the fragment is no longer attached, and in that
                    // case the event below is not logged.
                    requireActivity().finish()
                    AdFacade.logEvent(
                        "rateus_dismissed_clicked", "mode", "CUSTOM_RATING_DIALOG"
                    )
                }
            }
        }
    }
}
