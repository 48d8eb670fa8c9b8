// Stands in for androidx.core's ContentInfoCompat builder before API 31 (the served androidx.core
// has none): the clip, the source, the link URI and the extras, built into a ContentInfoCompat.
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public class BuilderCompatImpl implements BuilderCompat {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // No flags are kept here, so the result has none, while androidx.core's builder passes
        // them on.
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
