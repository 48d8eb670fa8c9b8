// Stands in for androidx.biometric's BiometricViewModel as the shrinker left it (the served class
// keeps these members package-private): c is the LiveData that DispatchRunnable 26 feeds.
package androidx.biometric;

public class FragmentViewModelState {
    public s.q_2 c;
}
