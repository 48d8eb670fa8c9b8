/*
 * Shows the app's icon and label, then after SPLASH_DELAY_MS hands over to AdManager's launchFlow,
 * which routes to the first screen. runLaunch skips the hand-over once the screen is finishing,
 * and onDestroy drops a hand-over that has not run yet.
 */
package com.welbetor.gallery.pro.events

import ads.AdManager
import android.os.Handler
import android.os.Looper
import com.welbetor.gallery.pro.databinding.EventSwashBinding
import com.welbetor.genralpart.events.OrdinarySwashEvent

/** The splash: the app's icon and name while the launch routing decides the first screen. */
class SwashEvent : OrdinarySwashEvent() {
    private val handler = Handler(Looper.getMainLooper())

    override fun initActivity() {
        val binding = EventSwashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivIcon.setImageResource(applicationInfo.icon)
        binding.txtName.text = applicationInfo.loadLabel(packageManager)
        handler.postDelayed(SwashEventRunner(this, 0), SPLASH_DELAY_MS)
    }

    override fun onDestroy() {
        // Drops the delayed runner so it cannot fire on a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_DELAY_MS = 500L

        /** Hands over to the launch routing. */
        @JvmStatic
        fun runLaunch(event: SwashEvent) {
            if (!event.isFinishing) {
                handlerLaunch(event)
            }
        }

        @JvmStatic
        fun runFinish(event: SwashEvent) {
            event.finish()
        }

        private fun handlerLaunch(event: SwashEvent) {
            AdManager.getInstance(event).launchFlow(event, true, false)
        }
    }
}
