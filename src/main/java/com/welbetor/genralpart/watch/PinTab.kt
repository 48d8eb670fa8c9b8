/*
 * Collects up to ten digits from a keypad, shows them as stars, and on OK hashes them to set or
 * check a PIN. The digit buttons, C and OK all edit the one pin string, and updatePinCode redraws
 * the star line after each change. initTab must run before OK is pressed, because it sets the
 * lateinit listener and seeds hash with requiredHash. An empty value means setting a PIN, which
 * takes two matching entries; any other value means confirming against it.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.TabPinBinding
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.PROTECTION_PIN
import com.welbetor.genralpart.helpers.protectionHash
import com.welbetor.genralpart.interfaces.BaseSecurityTab
import com.welbetor.genralpart.interfaces.HashListener

/** The PIN tab of the protection dialog and the lock screen: a keypad, C takes back a digit. */
open class PinTab(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), BaseSecurityTab {
    private lateinit var binding: TabPinBinding
    private lateinit var hashListener: HashListener
    private var requiredHash = ""
    private var hash = ""
    private var pin = ""

    override val protectionType = PROTECTION_PIN

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabPinBinding.bind(this)
        val digits = listOf(
            binding.pin0, binding.pin1, binding.pin2, binding.pin3, binding.pin4,
            binding.pin5, binding.pin6, binding.pin7, binding.pin8, binding.pin9
        )
        // The digit is the button's place in the list, so pin0 adds 0 and pin9 adds 9.
        digits.forEachIndexed { digit, view -> view.setOnClickListener { addNumber(digit) } }
        binding.pinC.setOnClickListener { removeNumber() }
        binding.pinOk.setOnClickListener { confirmPin() }

        val textColor = context.properTextColor
        (digits + listOf(binding.pinC, binding.pinLockTitle, binding.pinLockCurrentPin)).forEach { it.setTextColor(textColor) }
        binding.pinOk.applyColorFilter(textColor)
    }

    override fun initTab(requiredHash: String, listener: HashListener) {
        this.requiredHash = requiredHash
        hash = requiredHash
        hashListener = listener
    }

    /** A PIN half typed on a page that is left is dropped. */
    override fun visibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            resetPin()
        }
    }

    private fun addNumber(number: Int) {
        if (pin.length < MAX_PIN_LENGTH) {
            // Appending an Int to a String adds its decimal digit, so "12" becomes "123" for 3.
            pin += number
            updatePinCode()
        }
    }

    private fun removeNumber() {
        // On an empty PIN this leaves it empty.
        pin = pin.dropLast(1)
        updatePinCode()
    }

    /** Setting: the PIN is typed twice. Confirming: it must match the required one. */
    private fun confirmPin() {
        if (pin.isEmpty()) {
            context.toast(context.getString(R.string.please_enter_pin))
            return
        }

        val newHash = protectionHash(pin)
        // The typed digits are cleared before the outcome is known, so every OK, right or wrong,
        // starts the next entry blank.
        resetPin()
        when {
            hash.isEmpty() -> {
                hash = newHash
                binding.pinLockTitle.setText(R.string.repeat_pin)
            }
            hash == newHash -> hashListener(hash, PROTECTION_PIN)
            else -> {
                context.toast(context.getString(R.string.wrong_pin))
                binding.pinLockTitle.setText(R.string.wrong_pin)
                // When setting, a mismatch drops the first entry: typing 1234 and then 1243 leaves
                // hash empty and the title back at enter_pin. When confirming, hash keeps the
                // required value.
                if (requiredHash.isEmpty()) {
                    hash = ""
                    binding.pinLockTitle.setText(R.string.enter_pin)
                }
            }
        }
    }

    private fun resetPin() {
        pin = ""
        updatePinCode()
    }

    private fun updatePinCode() {
        binding.pinLockCurrentPin.text = "*".repeat(pin.length)
    }

    companion object {
        private const val MAX_PIN_LENGTH = 10
    }
}
