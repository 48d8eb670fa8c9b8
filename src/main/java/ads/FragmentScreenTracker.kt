package ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tracking.ScreenLogger

class FragmentScreenTracker(
    val callbacks: ActivityScreenTracker
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * A paused fragment clears the current fragment.
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        ScreenTracking.fragmentListener.invoke(null)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        ScreenTracking.fragmentListener.invoke(f)
        // The name from screenNames is logged when mapped, otherwise the simple class name; the
        // raw simple name is always the second argument.
        val override = callbacks.screenNames[f::class.java]
        ScreenLogger.logScreenView(override ?: f::class.java.simpleName, f::class.java.simpleName)
    }
}
