/*
 * Lets the user type feedback and send it by email. The submit button stays disabled, drawn in a
 * half-transparent primary color, until the body is longer than five characters. The text watcher
 * repeats this check and rebuilds the background through changeColor on each edit. Submit hands
 * the body to composeFeedbackEmail.
 */
package com.welbetor.genralpart.events

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.EventOpinionBinding
import com.welbetor.genralpart.extensions.adjustAlpha
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.santas.NavigationIcon

class OpinionEvent : OrdinaryEvent() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { EventOpinionBinding.inflate(layoutInflater) }

    override fun getAppIconIDs(): ArrayList<Int> {
        return intent.getIntegerArrayListExtra("app_icon_ids") ?: ArrayList()
    }

    override fun getAppLauncherName(): String {
        return intent.getStringExtra("app_launcher_name") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The rule is length above 5: "hello" (5) keeps the button disabled, while "hello!" (6)
        // enables it. Running the check here judges any body already present at start.
        binding.txtSubmit.setEnabled(binding.txtBody.text.length > 5)
        binding.txtSubmit.setBackground(changeColor())
        binding.txtBody.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.txtSubmit.setEnabled(binding.txtBody.text.length > 5)
                binding.txtSubmit.setBackground(changeColor())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.txtSubmit.setEnabled(binding.txtBody.text.length > 5)
                binding.txtSubmit.setBackground(changeColor())
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.txtSubmit.setEnabled(binding.txtBody.text.length > 5)
                binding.txtSubmit.setBackground(changeColor())
            }

        })
        binding.txtSubmit.setOnClickListener {
            composeFeedbackEmail(binding, this)
        }
    }

    /**
     * Loads a fresh btn_bg drawable and, if it is a layer list, tints its item_btn_bg layer with
     * SRC_IN: half-alpha primary for 5 or fewer characters, full primary after. mutate keeps the
     * tint off other uses of that resource.
     */
    fun changeColor(): Drawable? {
        val drawable = this.getResources()
            .getDrawable(R.drawable.btn_bg, theme) //Drawable
        if (drawable is LayerDrawable) {
            val item =
                drawable.findDrawableByLayerId(R.id.item_btn_bg) //Drawable
            item.mutate().setColorFilter(
                if (binding.txtBody.text.length <= 5)
                    properPrimaryColor.adjustAlpha(0.5f)
                else
                    properPrimaryColor, PorterDuff.Mode.SRC_IN
            )
        }
        return drawable
    }

    override fun onResume() {
        super.onResume()
        setupToolbar(binding.feedbackToolbar, NavigationIcon.Arrow)
        binding.txt1.setTextColor(properTextColor)
        binding.txtBody.setTextColor(properTextColor)
        // The hint uses the text color at 60% alpha.
        binding.txtBody.setHintTextColor(properTextColor.adjustAlpha(0.6f))
    }

    companion object {
        @JvmStatic
        fun composeFeedbackEmail(binding: EventOpinionBinding, event: OpinionEvent) {
            try {
                val data = Uri.parse(
                    "mailto:support.gallery@galleryapp.example?subject=" + Uri.encode("Feedback from Gallery") + "&body=" + Uri.encode(
                        binding.txtBody.text.toString()
                    )
                )
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    this.data = data
                }
                event.startActivity(Intent.createChooser(intent, "Send email using..."))
            } catch (e: ActivityNotFoundException) {
                // If no app can take the intent, the user sees the generic error toast.
                event.toast(
                    event.getString(R.string.unknown_error_occurred)
                )
            }
        }
    }
}
