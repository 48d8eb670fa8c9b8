/*
 * Turns a drawn pattern into a hash and either records a new one or checks it. initTab has to run
 * before a pattern is completed, since it sets the lateinit listener; it also seeds hash with
 * requiredHash, so an empty requiredHash means setting a new pattern and any other value means
 * confirming. Each completed drawing is joined into one string of dot numbers, hashed and handled
 * by receivedHash, which passes the hash and PROTECTION_PATTERN to hashListener once two drawings
 * agree.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.TabPatternBinding
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN
import com.welbetor.genralpart.helpers.protectionHash
import com.welbetor.genralpart.interfaces.BaseSecurityTab
import com.welbetor.genralpart.interfaces.HashListener

/** The pattern tab of the protection dialog and the lock screen. */
open class PatternTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), BaseSecurityTab {
    private lateinit var binding: TabPatternBinding
    private lateinit var hashListener: HashListener
    private var requiredHash = ""
    private var hash = ""

    override val protectionType = PROTECTION_PATTERN

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabPatternBinding.bind(this)
        binding.patternLockTitle.setTextColor(context.properTextColor)
        binding.patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onComplete(pattern: List<Int>) {
                // The dot numbers run together with no separator, so dots 0, 4 and 8 give "048".
                receivedHash(protectionHash(pattern.joinToString("")))
            }
        })
    }

    override fun initTab(requiredHash: String, listener: HashListener) {
        this.requiredHash = requiredHash
        hash = requiredHash
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {
        // Hiding only wipes the drawing; a first drawing already stored in hash is kept.
        if (!isVisible) {
            binding.patternLockView.clearPattern()
        }
    }

    /** Setting: the pattern is drawn twice. Confirming: it must match the required one. */
    private fun receivedHash(newHash: String) {
        binding.patternLockView.clearPattern()
        when {
            hash.isEmpty() -> {
                hash = newHash
                binding.patternLockTitle.setText(R.string.repeat_pattern)
            }
            hash == newHash -> hashListener(hash, PROTECTION_PATTERN)
            else -> {
                context.toast(context.getString(R.string.wrong_pattern))
                binding.patternLockTitle.setText(R.string.wrong_pattern)
                // When setting, a mismatch throws away the first drawing and the title goes
                // straight to draw_pattern, so both drawings must be made again; when confirming,
                // hash keeps the required value for the next try.
                if (requiredHash.isEmpty()) {
                    hash = ""
                    binding.patternLockTitle.setText(R.string.draw_pattern)
                }
            }
        }
    }
}
