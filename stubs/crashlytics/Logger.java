// Stands in for Firebase Crashlytics' Logger (Crashlytics is not served): writes to the Android log
// only.
package crashlytics;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    public void d(String message) {
        // Logs unconditionally here, while Crashlytics' Logger first checks the log level.
        Log.d("FirebaseCrashlytics", message);
    }

    public void w(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
