// Stands in for androidx.core's ContentInfoCompat builder, merged and renamed V.c_2 by the shrinker
// (the served androidx.core has no such names): b sets the link URI.
package V;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface c_2 {
    void b(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
