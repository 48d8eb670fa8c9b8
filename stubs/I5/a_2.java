// Stands in for a Firebase Crashlytics internal renamed by the shrinker (Crashlytics is not served):
// its report persistence. Crash reporting records nothing here.
package I5;

public class a_2 {
    /** Persists a non-fatal event: nothing is recorded. */
    public void d(F5.K0_2 event, String sessionId, boolean isHighPriority) {
    }
}
