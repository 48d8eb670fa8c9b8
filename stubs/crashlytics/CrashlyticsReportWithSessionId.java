// Stands in for Firebase Crashlytics' CrashlyticsReportWithSessionId (Crashlytics is not served): a
// report queued for sending, with its session id and its file.
package crashlytics;

import java.io.File;

public class CrashlyticsReportWithSessionId {
    public String sessionId;
    public File reportFile;
}
