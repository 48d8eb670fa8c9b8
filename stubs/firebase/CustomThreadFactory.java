// Stands in for Firebase's CustomThreadFactory (Firebase is not served): a worker thread's priority
// and StrictMode policy.
package firebase;

import android.os.StrictMode;

public final class CustomThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
