// Stands in for BiometricFragment's view model field, renamed b by the shrinker (the served
// BiometricFragment keeps mViewModel package-private): one state per fragment.
@file:JvmName("BiometricFragmentState")

package androidx.biometric

import java.util.WeakHashMap

private val states = WeakHashMap<BiometricFragment, FragmentViewModelState>()

val BiometricFragment.b: FragmentViewModelState
    get() = synchronized(states) { states.getOrPut(this) { FragmentViewModelState() } }
