// Stands in for Firebase Crashlytics' SessionReportingCoordinator (Crashlytics is not served): it
// holds the report persistence.
package crashlytics;

public class SessionReportingCoordinator {
    public Object reportPersistence;
}
