// Stands in for an androidx.biometric internal renamed s.p_2 by the shrinker (package-private in
// the served biometric): a value posted to the prompt's view model.
package s;

public class p_2 {
}
