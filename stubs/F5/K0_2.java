// Stands in for a Firebase Crashlytics internal renamed by the shrinker (Crashlytics is not served):
// a non-fatal event on its way to persistence.
package F5;

public class K0_2 {
}
