/*
 * Lets the user pass the protection check with the system biometric prompt instead of a stored
 * hash. The tab binds its views when inflated, keeps the listener given by initTab, and opens the
 * prompt each time it becomes visible or its button is clicked. A successful authentication
 * reports an empty hash with PROTECTION_BIOMETRIC. Errors other than the user backing out show as
 * a toast and report nothing.
 */
package com.welbetor.genralpart.watch

import app.dispatch.ClickDispatcher
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.TabBiometricIdBinding
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.PROTECTION_BIOMETRIC
import com.welbetor.genralpart.interfaces.BaseSecurityTab
import com.welbetor.genralpart.interfaces.HashListener

/** The biometric tab of the protection dialog and the lock screen: the system's biometric prompt. */
open class BiometricIdTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), BaseSecurityTab {
    private lateinit var binding: TabBiometricIdBinding
    private lateinit var hashListener: HashListener

    override val protectionType = PROTECTION_BIOMETRIC

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabBiometricIdBinding.bind(this)
        binding.openBiometricDialog.setTextColor(context.properPrimaryColor)
        binding.openBiometricDialog.setOnClickListener(ClickDispatcher(this, 9))
    }

    /**
     * requiredHash is not used here, since a biometric success carries no hash to compare.
     */
    override fun initTab(requiredHash: String, listener: HashListener) {
        hashListener = listener
    }

    /** The prompt opens by itself when the tab comes into view; the button opens it again. */
    override fun visibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            showBiometricPrompt()
        }
    }

    private fun showBiometricPrompt() {
        // The prompt needs a FragmentActivity; a context that does not lead to one turns this into
        // a silent no-op.
        val activity = findActivity(context) ?: return
        // Missing hardware or no enrolled biometric both fail this check, and the method ends with
        // a toast instead of a prompt.
        if (BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            context.toast(context.getString(R.string.biometric_unavailable))
            return
        }

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                hashListener("", PROTECTION_BIOMETRIC)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Closing the prompt through its Cancel button or by the user stays silent; every
                // other error, such as a lockout, is shown.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                    context.toast(errString.toString())
                }
            }
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_prompt_title))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .build()
        // The main executor delivers the callbacks on the main thread, where the toast and the
        // listener run.
        BiometricPrompt(activity, ContextCompat.getMainExecutor(context), callback).authenticate(promptInfo)
    }

    /**
     * Walks the ContextWrapper chain, since a view's context may wrap the activity; an application
     * context ends in null.
     */
    private fun findActivity(context: Context): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        /** The "use biometric ID" button. */
        @JvmStatic
        fun onViewClicked(tab: BiometricIdTab, view: View?): Any {
            tab.showBiometricPrompt()
            return Unit
        }
    }
}
