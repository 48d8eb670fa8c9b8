/*
 * Applies the same width/height split to ChangingWithReadme handlers, which take no view binding.
 * Both handlers receive the first and second text fields, the readme and the ratio, followed by
 * the new text.
 */
package app.dispatch;

import com.welbetor.gallery.pro.readme.ChangingWithReadme;
import com.google.android.material.textfield.TextInputEditText;

// Routes invoke() to one of the ChangingWithReadme callback bodies, chosen by kind;
// the captured primitives and references live on the instance.
public final class ChangingWithReadmeCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 is matched explicitly; every other value selects onHeightChanged.
     */
    public final int kind;
    public final TextInputEditText firstText;
    public final ChangingWithReadme readme;
    public final TextInputEditText secondText;
    public final float ratio;

    public ChangingWithReadmeCallback(TextInputEditText firstText, ChangingWithReadme readme, TextInputEditText secondText,
            float ratio, int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.readme = readme;
        this.secondText = secondText;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast runs before the switch, so a non-String value fails with ClassCastException
        // whatever kind is set.
        String text = (String) value;
        switch (kind) {
            case 0:
                return ChangingWithReadme.onWidthChanged(firstText, readme, secondText, ratio, text);
            default:
                return ChangingWithReadme.onHeightChanged(firstText, readme, secondText, ratio, text);
        }
    }
}
