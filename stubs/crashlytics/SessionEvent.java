// Stands in for Firebase Crashlytics' report event (CrashlyticsReport.Session.Event; Crashlytics is
// not served): a non-fatal event on its way to persistence.
package crashlytics;

public class SessionEvent {
}
