/*
 * Turns a dialog cancel event into a call on one of seven static handlers, each given the captured
 * target and the dialog. The target is held as Object and cast only inside the chosen case. A
 * target of the wrong class for its kind is therefore not caught at construction, but throws
 * ClassCastException when the dialog is cancelled.
 */
package app.dispatch;

import android.content.DialogInterface;

/** Routes a dialog cancel event to the static handler selected by kind. */
public final class CancelRouter implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public CancelRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kinds 0 to 5 select fixed handlers. Kind 6 and every value outside 0 to 5 reach the
        // integrity handler.
        switch (kind) {
            case 0:
                com.welbetor.gallery.pro.readme.StoreAsReadme.onDialogCancel((com.welbetor.gallery.pro.readme.StoreAsReadme) target, dialog);
                break;
            case 1:
                com.welbetor.genralpart.readme.AppSideLoadReadme.onDialogCancel((com.welbetor.genralpart.readme.AppSideLoadReadme) target, dialog);
                break;
            case 2:
                com.welbetor.genralpart.readme.ColorOfLinePinReadme.onDialogCancel((com.welbetor.genralpart.readme.ColorOfLinePinReadme) target, dialog);
                break;
            case 3:
                com.welbetor.genralpart.readme.PinColorReadme.onDialogCancel((com.welbetor.genralpart.readme.PinColorReadme) target, dialog);
                break;
            case 4:
                com.welbetor.genralpart.readme.RadioTeamReadme.onDialogCancel((com.welbetor.genralpart.readme.RadioTeamReadme) target, dialog);
                break;
            case 5:
                com.welbetor.genralpart.readme.SureAdvanceReadme.onDialogCancel((com.welbetor.genralpart.readme.SureAdvanceReadme) target, dialog);
                break;
            default:
                com.welbetor.genralpart.readme.integrityReadme.onDialogCancel((com.welbetor.genralpart.readme.integrityReadme) target, dialog);
                break;
        }
    }
}
