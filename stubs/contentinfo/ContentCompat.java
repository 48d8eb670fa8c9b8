// Stands in for androidx.core's InputContentInfoCompat and its API 31 ContentInfoCompat builder in
// one class: impl is the IME content; as a builder (BuilderCompatImpl) it builds a ContentInfoCompat.
package contentinfo;

import android.content.ClipData;

public class ContentCompat extends BuilderCompatImpl {
    public Object impl;

    public ContentCompat(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
