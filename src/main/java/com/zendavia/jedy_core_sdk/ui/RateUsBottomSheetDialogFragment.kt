/*
 * Bottom sheet that asks for a star rating before handing the answer to a
 * CapturingClickDispatcher. The rate button launches that hand-off in a coroutine on a scope made
 * by ScopeFactory, while "later" and close only dismiss the sheet. Moving the rating bar marks the
 * binding as selected. Every dismissal, by any path, then runs the optional onDismissCallback.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.dispatch.CapturingClickDispatcher
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import core.ScopeFactory
import databinding.RatingDialogHolder
import kotlinx.coroutines.launch

class RateUsBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<RatingDialogHolder>() {

    companion object {
        val TAG: String = RateUsBottomSheetDialogFragment::class.java.name +".TAG"

        fun create(): RateUsBottomSheetDialogFragment {
            return RateUsBottomSheetDialogFragment().apply {
                arguments = bundleOf()
            }
        }
    }

    /**
     * Set by the caller. It stays null unless assigned, in which case dismissing the sheet runs
     * nothing extra.
     */
    internal var onDismissCallback: (() -> Unit)? = null

    private val viewModel: RateUsViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.bs_rate_us

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new scope is made each time the view is created, and the rate button's coroutines run
        // on it.
        val scope = ScopeFactory.create()

        binding.apply {
            rateButton.setOnClickListener {
                scope.launch {
                    launchAppRating()
                }
            }

            laterButton.setOnClickListener {
                dismiss()
            }

            closeButton.setOnClickListener {
                dismiss()
            }

            // The rating is truncated toward zero, so 3.5 stars counts as 3 and falls in 1..3. A
            // rating of 0, or 0.5, matches no branch and leaves the binding unchanged.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                when(rating.toInt()) {
                    in 1..3 -> setPredictedRate(false)
                    in 4..5 -> setPredictedRate(true)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, whichever button or gesture closed the sheet.
        onDismissCallback?.invoke()
    }

    private fun setPredictedRate(positive: Boolean) {
        // The submit router reads the stars itself; a chosen rating enables the rate button.
        binding.isSelected = true
    }

    /** Sends the rating: 4 stars and up open the app's page in the store, fewer the feedback mail. The sheet closes either way. */
    private fun launchAppRating() {
        // The dispatcher gets the binding, this fragment, the view model and the number 6, and the
        // click is replayed as if the rate button had been tapped.
        CapturingClickDispatcher(binding, this, viewModel, 6).onClick(binding.rateButton)
    }

}
