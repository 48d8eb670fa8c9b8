/*
 * Serves two differently typed DifferentRatioReadme callbacks from one class. Kind 0 treats the
 * argument as a kotlin.Pair naming the chosen item, and any other kind treats it as the created
 * AlertDialog.
 */
package app.dispatch;

import com.welbetor.gallery.pro.readme.DifferentRatioReadme;

public final class DifferentRatioCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DifferentRatioReadme readme;

    public DifferentRatioCallback(DifferentRatioReadme readme, int kind) {
        this.kind = kind;
        this.readme = readme;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Each branch casts on its own, so a Pair passed with a nonzero kind fails with
                // ClassCastException.
                return DifferentRatioReadme.onItemChosen(readme, (kotlin.Pair) value);
            default:
                return DifferentRatioReadme.onDialogCreated(readme, (androidx.appcompat.app.AlertDialog) value);
        }
    }
}
