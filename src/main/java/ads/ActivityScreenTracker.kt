/*
 * Reports every started activity and each resumed fragment inside it as a screen view, and
 * launches the ad manager's creation and restart coroutines for AppCompatActivity instances. The
 * activity is logged under its `screenNames` entry or its simple class name. One shared
 * FragmentScreenTracker is registered on an activity's fragment manager when it starts and removed
 * when it stops. Along the way, ScreenTracking listeners get the current activity on create and
 * start, and a null fragment on resume, stop and destroy.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import tracking.ScreenLogger

/**
 * Keys are matched against the exact runtime class, so a subclass of a mapped activity or fragment
 * falls back to its own simple name.
 */
class ActivityScreenTracker(
    val screenNames: Map<Class<*>, String>
) : Application.ActivityLifecycleCallbacks {

    /**
     * A single instance serves every activity, so the object removed in onActivityStopped is the
     * same one added in onActivityStarted; it reads `screenNames` back through this tracker.
     */
    val fragmentCallbacks = FragmentScreenTracker(this)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ScreenTracking.activityListener.invoke(activity)
        val controller = AdManager.getInstance(activity)

        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launchWhenCreated(
                ActivityCreatedCoroutine(controller, activity, null)
            )
        }

        // The extra defaults to false, so only intents that carry it as true start the restart
        // coroutine. RestartActivityCoroutine writes its keepTask value under this same key.
        if (activity is AppCompatActivity && activity.intent.getBooleanExtra(controller.restartExtraKey, false)) {
            activity.lifecycleScope.launchWhenCreated(
                RestartedActivityCoroutine(controller, activity, null)
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Clears the current fragment; FragmentScreenTracker sets it again when a fragment of this
        // activity resumes.
        ScreenTracking.fragmentListener.invoke(null)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        ScreenTracking.fragmentListener.invoke(null)
        if (activity is AppCompatActivity) {
            // Paired with the registration in onActivityStarted, so each started period holds one
            // registration.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ScreenTracking.activityListener.invoke(activity)
        if (activity is AppCompatActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            // Passing false leaves child fragments nested inside fragments unreported.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }

        // With MainActivity mapped to "Home", this logs ("Home", "MainActivity"); if it is
        // unmapped, it logs ("MainActivity", "MainActivity").
        ScreenLogger.logScreenView(
            screenNames[activity::class.java] ?: activity::class.java.simpleName,
            activity::class.java.simpleName
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ScreenTracking.fragmentListener.invoke(null)
    }
}
