/*
 * Bottom sheet that asks the user to confirm leaving, with its layout and binding supplied by
 * BaseBottomSheetDialogFragment through getLayoutId. The close button only dismisses the sheet,
 * while the exit button's click goes to a ClickDispatcher built from this fragment and the number
 * 14.
 */
package com.zendavia.jedy_core_sdk.ui

import app.dispatch.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import databinding.FragmentExitDialogBinding

class ExitDialogFragment :
    BaseBottomSheetDialogFragment<FragmentExitDialogBinding>() {

    companion object {
        /**
         * Fully qualified class name plus ".TAG", so it is distinct from tags built the same way
         * for other classes.
         */
        val TAG = ExitDialogFragment::class.java.name +".TAG"

        fun create(): ExitDialogFragment {
            return ExitDialogFragment().apply {
                // An empty arguments Bundle is set, so requireArguments() does not throw for this
                // fragment.
                arguments = bundleOf()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_exit_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Exit closes the screen below.
        binding.exitButton.setOnClickListener(ClickDispatcher(this, 14))
    }
}
