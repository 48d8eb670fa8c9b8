// Stands in for androidx.core's InputContentInfoCompat implementation (renamed X.g_2): content an IME
// commits, with its description, content URI b, link URI d and the framework object a.
package X;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    Object a();

    Uri b();

    void c();

    Uri d();

    ClipDescription getDescription();
}
