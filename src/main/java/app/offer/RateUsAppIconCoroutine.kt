package app.offer

import android.content.pm.PackageManager
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rateUsAppIcon(fragment: RateUsDialogFragment) {
    try {
        val icon = fragment.appContext().packageManager.getApplicationIcon(fragment.appContext().packageName)
        // A missing package only prints the trace and leaves the icon unset.
        fragment.binding.appIcon.setImageDrawable(icon)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
}
