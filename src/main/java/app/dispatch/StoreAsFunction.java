package app.dispatch;

import com.welbetor.gallery.pro.readme.StoreAsReadme;

/** Boolean callback that forwards to one of two StoreAsReadme handlers, together with the captured dialog and path. */
public final class StoreAsFunction implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final StoreAsReadme readme;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final String path;

    /**
     * Selects variant 0. The two constructors differ only in the order of dialog and path, so
     * swapping those arguments at a call site silently picks the other handler.
     */
    public StoreAsFunction(StoreAsReadme readme, androidx.appcompat.app.AlertDialog dialog, String path) {
        this.variant = 0;
        this.readme = readme;
        this.dialog = dialog;
        this.path = path;
    }

    public StoreAsFunction(StoreAsReadme readme, String path, androidx.appcompat.app.AlertDialog dialog) {
        this.variant = 1;
        this.readme = readme;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object result) {
        // Unboxing throws NullPointerException if result is null.
        boolean value = (Boolean) result;
        switch (variant) {
            case 0: {
                return StoreAsReadme.onSaveAccessResult(readme, dialog, path, value);
            }
            default: {
                return StoreAsReadme.onSaveAccessResultForPath(readme, dialog, path, value);
            }
        }
    }
}
