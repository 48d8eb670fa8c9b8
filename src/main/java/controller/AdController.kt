/*
 * Guards a single run of the ad start sequence. start does nothing once the SDK has started, or
 * while a run is active. The run lives in the screen's lifecycle scope, so leaving that screen
 * cancels it. A later start then begins the run again.
 */
package controller

import ads.admob.AdManager
import ads.admob.ConsentLauncher
import ads.admob.LifecycleConsentLauncher
import ads.admob.LifecycleFormCoroutine
import ads.admob.LifecycleSinkLauncher
import ads.admob.SinkHolder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the admob manager's consent and init sequence once per process, on the first screen: the
 * consent form, the start of the ads SDK, the preloads, the note in the ad preferences. If that
 * screen goes away first, the next screen runs it again.
 */
class AdController(private val manager: AdManager) {
    /**
     * The current run; a finished or cancelled job lets start launch again.
     */
    private var job: Job? = null
    /**
     * Set only through onSdkStarted; once it is true, start never launches again.
     */
    private var sdkStarted = false

    fun start(activity: AppCompatActivity) {
        // Example: a second screen calling start while the first run is still active returns here
        // without starting another run.
        if (sdkStarted || job?.isActive == true) return
        job = activity.lifecycleScope.launch {
            // One sink is shared by the consent step and the sink step below.
            val sink = SinkHolder(manager)
            // The preloads belong to the process, not to the screen that hosts the form.
            val process = ProcessLifecycleOwner.get()
            // Each step collects AdFacade's start event once, in turn.
            LifecycleConsentLauncher(activity, ConsentLauncher(activity, manager, sink)).launch(this)
            LifecycleSinkLauncher(process, sink).launch(this)
            // Receives this controller itself, so the step can report back through onSdkStarted.
            LifecycleFormCoroutine(this@AdController, manager, process, manager.config).run()
        }
    }

    fun onSdkStarted() {
        sdkStarted = true
    }
}
