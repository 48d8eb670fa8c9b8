// Stands in for BiometricFragment's view model field (the served BiometricFragment keeps mViewModel
// package-private): one view model per fragment.
@file:JvmName("BiometricFragmentState")

package biometric

import androidx.biometric.BiometricFragment
import java.util.WeakHashMap

private val states = WeakHashMap<BiometricFragment, BiometricViewModel>()

val BiometricFragment.viewModel: BiometricViewModel
    get() = synchronized(states) { states.getOrPut(this) { BiometricViewModel() } }
