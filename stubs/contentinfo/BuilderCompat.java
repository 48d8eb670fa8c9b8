// Stands in for androidx.core's ContentInfoCompat builder interface (the served androidx.core has
// none): sets the link URI and the extras, and builds a ContentInfoCompat.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface BuilderCompat {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
