/*
 * Adapts the Kotlin single-argument function type to two static ChangingReadme handlers, so one
 * class can serve as both the width and the height text-change callback. The caller picks the
 * handler with kind at construction. Every invoke passes the same five captured values, followed
 * by the incoming text.
 */
package app.dispatch;

import com.welbetor.gallery.pro.databinding.ReadmeChangingBinding;
import com.welbetor.gallery.pro.readme.ChangingReadme;
import com.google.android.material.textfield.TextInputEditText;

// Routes invoke() to one of the ChangingReadme callback bodies, chosen by kind;
// the captured primitives and references live on the instance.
public final class ChangingReadmeCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 selects the width handler; any other value, negative ones included, falls through to
     * the height handler.
     */
    public final int kind;
    public final TextInputEditText firstText;
    public final ChangingReadme readme;
    public final ReadmeChangingBinding binding;
    public final TextInputEditText secondText;
    public final float ratio;

    public ChangingReadmeCallback(TextInputEditText firstText, ChangingReadme readme, ReadmeChangingBinding binding,
            TextInputEditText secondText, float ratio, int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.readme = readme;
        this.binding = binding;
        this.secondText = secondText;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The cast happens inside each branch, so a non-String argument throws
                // ClassCastException before either handler runs.
                return ChangingReadme.onWidthChanged(firstText, readme, binding, secondText, ratio, (String) value);
            default:
                return ChangingReadme.onHeightChanged(firstText, readme, binding, secondText, ratio, (String) value);
        }
    }
}
