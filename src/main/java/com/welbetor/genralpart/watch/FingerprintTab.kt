package com.welbetor.genralpart.watch

import app.dispatch.ClickDispatcher
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.github.ajalt.reprint.core.AuthenticationListener
import com.github.ajalt.reprint.core.ReprintModule
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.TabFingerprintBinding
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.PROTECTION_FINGERPRINT
import com.welbetor.genralpart.interfaces.BaseSecurityTab
import com.welbetor.genralpart.interfaces.HashListener
import fingerprint.FingerprintHelper
import app.dispatch.TaskDispatcher

/**
 * The fingerprint tab of the protection dialog and the lock screen. It goes through the reader the
 * app registered at start (FingerprintHelper); without one it says so.
 */
open class FingerprintTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), BaseSecurityTab {
    private lateinit var binding: TabFingerprintBinding
    private lateinit var hashListener: HashListener
    private val recheckHandler = Handler(Looper.getMainLooper())
    private var cancellationSignal: CancellationSignal? = null
    private var isTabShown = false

    override val protectionType = PROTECTION_FINGERPRINT

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabFingerprintBinding.bind(this)
        val textColor = context.properTextColor
        binding.fingerprintLockTitle.setTextColor(textColor)
        binding.fingerprintLabel.setTextColor(textColor)
        binding.fingerprintImage.applyColorFilter(textColor)
        binding.fingerprintSettings.setTextColor(context.properPrimaryColor)
        binding.fingerprintSettings.setOnClickListener(ClickDispatcher(this, 10))
    }

    override fun initTab(requiredHash: String, listener: HashListener) {
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {
        isTabShown = isVisible
        if (isVisible) {
            onPosted(this)
        } else {
            stopListening()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopListening()
    }

    /** Shows what the reader allows; while no finger is registered it looks again every few seconds. */
    private fun checkRegisteredFingerprints() {
        val module = FingerprintHelper.instance.module
        when {
            module == null || !module.isHardwarePresent() -> {
                binding.fingerprintLabel.setText(R.string.fingerprint_no_hardware)
                binding.fingerprintSettings.visibility = View.GONE
            }
            !module.hasFingerprintRegistered() -> {
                binding.fingerprintLabel.setText(R.string.fingerprint_none_registered)
                binding.fingerprintSettings.visibility = View.VISIBLE
                recheckHandler.postDelayed(TaskDispatcher(this, 25), RECHECK_PERIOD)
            }
            else -> {
                binding.fingerprintLabel.setText(R.string.fingerprint_touch_sensor)
                binding.fingerprintSettings.visibility = View.GONE
                startListening(module)
            }
        }
    }

    private fun startListening(module: ReprintModule) {
        if (cancellationSignal != null) {
            return
        }

        val signal = CancellationSignal()
        cancellationSignal = signal
        module.authenticate(signal, object : AuthenticationListener {
            override fun onSuccess(moduleTag: Int) {
                cancellationSignal = null
                hashListener("", PROTECTION_FINGERPRINT)
            }

            override fun onFailure(fatal: Boolean, errorMessage: CharSequence?) {
                errorMessage?.let { context.toast(it.toString()) }
                if (fatal) {
                    cancellationSignal = null
                }
            }
        })
    }

    private fun stopListening() {
        recheckHandler.removeCallbacksAndMessages(null)
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    companion object {
        private const val RECHECK_PERIOD = 3000L

        /** The settings link: registering a fingerprint happens in the device's security settings. */
        @JvmStatic
        fun onViewClicked(tab: FingerprintTab, view: View?): Any {
            tab.context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            return Unit
        }

        /** A check of the reader, run when the tab shows and again while no finger is registered. */
        @JvmStatic
        fun onPosted(tab: FingerprintTab): Any {
            if (tab.isTabShown) {
                tab.checkRegisteredFingerprints()
            }
            return Unit
        }
    }
}
