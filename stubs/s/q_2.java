// Stands in for the LiveData of androidx.biometric's view model, renamed s.q_2 by the shrinker
// (package-private in the served biometric): N posts a value; the last one is kept.
package s;

public class q_2 {
    public p_2 value;

    public void N(p_2 value) {
        this.value = value;
    }
}
