// Stands in for an androidx.biometric internal (package-private in the served biometric): a value
// posted to the prompt's view model.
package biometric;

public class PromptValue {
}
