// Stands in for androidx.core's ContentInfoCompat builder before API 31 (renamed V.d_2): the clip c,
// the source d, the link URI and the extras, built into a ContentInfoCompat.
package V;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public class d_2 implements c_2 {
    public ClipData c;
    public int d;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void b(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(c, d).setLinkUri(linkUri).setExtras(extras).build();
    }
}
