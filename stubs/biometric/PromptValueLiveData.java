// Stands in for a LiveData of androidx.biometric's view model (package-private in the served
// biometric): updateValue posts a value; the last one is kept.
package biometric;

public class PromptValueLiveData {
    public PromptValue value;

    /**
     * A real LiveData would tell its observers about the new value. Here the value is only stored.
     */
    public void updateValue(PromptValue value) {
        this.value = value;
    }
}
