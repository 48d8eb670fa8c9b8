// Stands in for Firebase Crashlytics' report persistence (Crashlytics is not served). Crash
// reporting records nothing here.
package crashlytics;

public class CrashlyticsReportPersistence {
    /** Persists a non-fatal event: nothing is recorded. */
    public void persistEvent(SessionEvent event, String sessionId, boolean isHighPriority) {
    }
}
