package ads

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Hands the activity and fragment on screen now, as the screen trackers report them, to AdFacade. */
object ScreenTracking {
    val activityListener: (Activity) -> Unit = { AdFacade.activityRef = WeakReference(it) }
    val fragmentListener: (Fragment?) -> Unit = { AdFacade.fragmentRef = it?.let { fragment -> WeakReference(fragment) } }
}
