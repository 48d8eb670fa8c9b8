// Stands in for androidx.biometric's BiometricViewModel (the served class keeps these members
// package-private): promptValue is the LiveData that DispatchRunnable 26 feeds.
package biometric;

public class BiometricViewModel {
    public PromptValueLiveData promptValue;
}
