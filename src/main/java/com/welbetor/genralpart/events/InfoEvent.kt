/*
 * Shows the app's info screen: a toolbar, a banner and an interstitial ad, and rows to invite,
 * rate, open the privacy policy, see the version and send feedback. The launching intent supplies
 * the app name, version name, launcher name and icon IDs as extras. onCreate sets up the one-time
 * parts. onResume recolors the screen from the current theme colors and binds the click listeners,
 * each of which forwards to a companion helper that takes the screen as its first argument.
 */
package com.welbetor.genralpart.events

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import ads.AdFacade
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.EventInfoBinding
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.launchViewIntent
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.storeUrl
import com.welbetor.genralpart.readme.RatingReadme
import com.welbetor.genralpart.santas.NavigationIcon

class InfoEvent : OrdinaryEvent() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { EventInfoBinding.inflate(layoutInflater) }
    /**
     * Read from the "app_name" extra in onCreate, where a missing extra becomes the text "null"
     * through toString. shareAppText uses it as the share subject and inside the share text.
     */
    private var appName = ""

    /**
     * Back closes only this screen and does nothing else.
     */
    public override fun onBackPressed() {
        finish()
    }


    /**
     * Both overrides read the launching intent and fall back to an empty name or an empty list
     * when the extra is absent.
     */
    override fun getAppLauncherName(): String {
        return intent.getStringExtra("app_launcher_name") ?: ""
    }

    override fun getAppIconIDs(): ArrayList<Int> {
        return intent.getIntegerArrayListExtra("app_icon_ids") ?: ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showBanner(this, binding.layBanner)
        AdFacade.showInterstitialAd(this, false)
        appName = intent.getStringExtra("app_name").toString()
    }

    /**
     * Colors are read again on each resume, so a theme change made while away shows up. The
     * listeners are also set again each time, replacing the earlier ones.
     */
    override fun onResume() {
        super.onResume()

        setupToolbar(binding.aboutToolbar, NavigationIcon.Arrow)
        binding.aboutToolbar.setNavigationOnClickListener {
            finishEvent(this, it)
        }
        updateStatusbarColor(properPrimaryColor)

        with(binding.aboutToolbar) {
            setBackgroundColor(properPrimaryColor)
            setTitleTextColor(Color.WHITE)
            navigationIcon?.applyColorFilter(Color.WHITE)
        }

        arrayOf(
            binding.ivInvite,
            binding.ivRate,
            binding.ivPrivacy,
            binding.ivVersion,
            binding.ivFeedback,
        ).forEach {
            it.applyColorFilter(properTextColor)
        }
        arrayOf(
            binding.txtInvite,
            binding.txtRate,
            binding.txtPrivacy,
            binding.txtVersion,
            binding.txtFeedback
        ).forEach {
            it.setTextColor(properTextColor)
        }

        // The "app_version_name" extra fills the placeholder of version_placeholder.
        val versionName = String.format(
            getString(
                R.string.version_placeholder,
                intent.getStringExtra("app_version_name")
            )
        )
        binding.txtVersion.text = versionName
        onRateClick()
        onShareClick()
        onPolicyClick()
        binding.llFeedback.setOnClickListener {
            startOpinionActivity(this, it)
        }
    }

    private fun onPolicyClick() {
        binding.txtPrivacy.setOnClickListener {
            openPolicyLink(this, it)
        }
    }

    private fun onShareClick() {
        binding.txtInvite.setOnClickListener {
            shareAppText(this, it)
        }
    }

    private fun onRateClick() {
        binding.txtRate.setOnClickListener {
            showRatingDialog(this, it)
        }
    }

    companion object {
        @JvmStatic
        fun openPolicyLink(event: InfoEvent, view: View) {
            event.launchViewIntent("https://www.galleryapp.example/privacy-policy/")
        }

        @JvmStatic
        fun showRatingDialog(event: InfoEvent, view: View) {
            RatingReadme(event)
        }

        @JvmStatic
        fun finishEvent(event: InfoEvent, view: View) {
            event.finish()
        }

        @JvmStatic
        fun startOpinionActivity(event: InfoEvent, view: View) {
            event.startActivity(
                Intent(
                    event,
                    OpinionEvent::class.java
                )
            )
        }

        @JvmStatic
        fun shareAppText(event: InfoEvent, view: View) {
            // Fills share_text with the app name and the store URL, then offers the result as
            // plain text through a system chooser titled with invite_via.
            val text = String.format(
                event.getString(R.string.share_text),
                event.appName,
                event.storeUrl
            )
            // The chooser is started inside apply, after the action, extras and type are set, so
            // the intent it wraps is complete.
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, event.appName)
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
                event.startActivity(
                    Intent.createChooser(
                        this,
                        event.getString(R.string.invite_via)
                    )
                )
            }
        }
    }
}
