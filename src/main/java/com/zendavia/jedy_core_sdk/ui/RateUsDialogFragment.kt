/*
 * Dialog asking the user to rate the app, styled without a title bar. The rate button launches, on
 * a scope from ScopeFactory, a RateUsClickListener built with the number 0, while "later" and
 * close only dismiss. rateUsAppIcon runs inside the view's lifecycle scope, and any dismissal then
 * calls the optional onDismissCallback.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.offer.RateUsClickListener
import app.offer.rateUsAppIcon
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.base.BaseDialogFragment
import core.ScopeFactory
import databinding.RateUsDialogBinding
import kotlinx.coroutines.launch

class RateUsDialogFragment :
    BaseDialogFragment<RateUsDialogBinding>() {

    companion object {
        val TAG = RateUsDialogFragment::class.java.name +".TAG"

        fun create() : RateUsDialogFragment {
            return RateUsDialogFragment().apply {
                arguments = bundleOf()
            }
        }
    }

    internal var onDismissCallback: (() -> Unit)? = null

    private val viewModel: RateUsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it goes in onCreate rather than
        // onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.JedyCoreSDK_Theme_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
        }

        // The view's lifecycle scope cancels this work when the view is destroyed, even if the
        // fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            rateUsAppIcon(this@RateUsDialogFragment)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from a button, a back press or an outside touch.
        onDismissCallback?.invoke()
    }

    /** Rate: the positive answer, which opens the app's page in the store. */
    private fun launchAppRating() {
        RateUsClickListener(this, viewModel, 0).onClick(binding.rateButton)
    }

}
