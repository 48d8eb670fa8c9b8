// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package x5;

import android.os.StrictMode;

/** A worker thread's settings: priority c and StrictMode policy d. */
public final class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
