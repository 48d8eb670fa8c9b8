/*
 * Keeps the latest activity and fragment that the trackers push in through the two listener
 * lambdas; both are held as weak references.
 */
package ads

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The activity and fragment on screen now, as the screen trackers report them. */
object ScreenTracking {
    var activityRef: WeakReference<Activity>? = null
    var fragmentRef: WeakReference<Fragment>? = null

    val activityListener: (Activity) -> Unit = { activityRef = WeakReference(it) }
    /**
     * A null fragment clears the reference instead of keeping the previous fragment.
     */
    val fragmentListener: (Fragment?) -> Unit = { fragmentRef = it?.let { fragment -> WeakReference(fragment) } }
}
