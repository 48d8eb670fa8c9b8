// Stands in for androidx.core's InputContentInfoCompat implementation interface (private in the
// served androidx.core): content an IME commits, with its description, content URI, link URI and the
// framework object.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompatImpl {
    Object getInputContentInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
