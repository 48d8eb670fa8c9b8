package app.offer

import databinding.RateUsDialogBinding
import android.content.pm.PackageManager
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rateUsAppIcon(fragment: RateUsDialogFragment) {
    try {
        val icon = fragment.appContext().packageManager.getApplicationIcon(fragment.appContext().packageName)
        // Requires binding to be a RateUsBinding; a missing package only prints the trace and
        // leaves the icon unset.
        val binding = fragment.binding as RateUsDialogBinding
        binding.appIcon.setImageDrawable(icon)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
}
