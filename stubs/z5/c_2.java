// Stands in for Firebase Crashlytics' logger (renamed z5.c_2; Crashlytics is not served): writes to
// the Android log only.
package z5;

import android.util.Log;

public class c_2 {
    public static final c_2 a = new c_2();

    public void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void g(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
