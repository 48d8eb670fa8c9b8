package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.e0_2
import tracking.ScreenLogger

/**
 * screenNames maps activity and fragment classes to names logged instead of their simple class
 * names.
 */
class ActivityScreenTracker(
    val screenNames: Map<Class<*>, String>
) : Application.ActivityLifecycleCallbacks {

    val fragmentCallbacks = FragmentScreenTracker(this)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ScreenTracking.activityListener.invoke(activity)
        val controller = AppController.getInstance(activity)

        if (activity is j.k) {
            e0_2.e(activity).b(
                ActivityCreatedCoroutine(controller, activity, null)
            )
        }

        // Only runs when the activity was started with restartExtraKey set true, as
        // RestartActivityCoroutine does when keepTask is true.
        if (activity is j.k && activity.intent.getBooleanExtra(controller.restartExtraKey, false)) {
            e0_2.e(activity).b(
                RestartedActivityCoroutine(controller, activity, null)
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Clears the current fragment; it is set again when a fragment reports resumed.
        ScreenTracking.fragmentListener.invoke(null)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        ScreenTracking.fragmentListener.invoke(null)
        if (activity is j.k) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ScreenTracking.activityListener.invoke(activity)
        if (activity is j.k) {
            val supportFragmentManager = activity.supportFragmentManager
            // Registered on start and removed on stop, so a started activity keeps one
            // registration. false excludes nested child fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }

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
