// Stands in for androidx.core's InputContentInfoCompat and ContentInfoCompat builder, merged into
// one class and renamed f6.c_2 by the shrinker: c is the IME content; built into a ContentInfoCompat.
package f6;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public class c_2 implements V.c_2 {
    public Object c;
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public c_2(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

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
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
