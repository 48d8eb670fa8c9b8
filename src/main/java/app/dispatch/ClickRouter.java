/*
 * Turns a dialog click into a call on one static handler chosen by the fixed kind, passing the
 * captured target with the dialog and the which index unchanged. Kinds 0 to 21 cast the target to
 * a specific dialog class. Every other kind treats the target as a one-argument function and turns
 * the index into an image source. Because the target is stored as Object, its class must match the
 * kind at construction, and a mismatch only shows up as a ClassCastException when the click
 * arrives.
 */
package app.dispatch;

import android.content.DialogInterface;

/** Routes a dialog button click to the static handler selected by kind. */
public final class ClickRouter implements DialogInterface.OnClickListener {

    /**
     * Selects the handler; it is final, so one instance always routes to the same place.
     */
    public final int kind;
    /**
     * A dialog object for kinds 0 to 21, or a Function1 that accepts a source for every other
     * kind. It is not cast until a click arrives.
     */
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case casts the target, calls its handler and breaks, so exactly one handler runs
        // per click. The call's result, if any, is not used.
        switch (kind) {
            case 0:
                // Kinds 0 to 10 reach gallery readme handlers and kinds 11 to 20 reach shared
                // readme handlers. The numbering is independent of CancelRouter, where
                // StoreAsReadme is kind 0 rather than 9.
                com.welbetor.gallery.pro.readme.AccessAllReadme.onDialogClick((com.welbetor.gallery.pro.readme.AccessAllReadme) target, dialog, which);
                break;
            case 1:
                com.welbetor.gallery.pro.readme.ChangeShowReadme.onDialogClick((com.welbetor.gallery.pro.readme.ChangeShowReadme) target, dialog, which);
                break;
            case 2:
                com.welbetor.gallery.pro.readme.DumpWithReadme.onDialogClick((com.welbetor.gallery.pro.readme.DumpWithReadme) target, dialog, which);
                break;
            case 3:
                com.welbetor.gallery.pro.readme.EjectFoldReadme.onDialogClick((com.welbetor.gallery.pro.readme.EjectFoldReadme) target, dialog, which);
                break;
            case 4:
                com.welbetor.gallery.pro.readme.FilterDigitalReadme.onDialogClick((com.welbetor.gallery.pro.readme.FilterDigitalReadme) target, dialog, which);
                break;
            case 5:
                com.welbetor.gallery.pro.readme.ManageDetailsReadme.onDialogClick((com.welbetor.gallery.pro.readme.ManageDetailsReadme) target, dialog, which);
                break;
            case 6:
                com.welbetor.gallery.pro.readme.ManageNichenuReadme.onDialogClick((com.welbetor.gallery.pro.readme.ManageNichenuReadme) target, dialog, which);
                break;
            case 7:
                com.welbetor.gallery.pro.readme.PinDirectoryReadme.onDialogClick((com.welbetor.gallery.pro.readme.PinDirectoryReadme) target, dialog, which);
                break;
            case 8:
                com.welbetor.gallery.pro.readme.PinMediumReadme.onDialogClick((com.welbetor.gallery.pro.readme.PinMediumReadme) target, dialog, which);
                break;
            case 9:
                com.welbetor.gallery.pro.readme.StoreAsReadme.onDialogClick((com.welbetor.gallery.pro.readme.StoreAsReadme) target, dialog, which);
                break;
            case 10:
                com.welbetor.gallery.pro.readme.SureDeleteFoldReadme.onDialogClick((com.welbetor.gallery.pro.readme.SureDeleteFoldReadme) target, dialog, which);
                break;
            case 11:
                // AppSideLoadReadme is kind 11 here but kind 1 in CancelRouter, so one dialog's
                // click router and cancel router are built with different kind values.
                com.welbetor.genralpart.readme.AppSideLoadReadme.onDialogClick((com.welbetor.genralpart.readme.AppSideLoadReadme) target, dialog, which);
                break;
            case 12:
                com.welbetor.genralpart.readme.ClarificationReadme.onDialogClick((com.welbetor.genralpart.readme.ClarificationReadme) target, dialog, which);
                break;
            case 13:
                com.welbetor.genralpart.readme.EditingReadme.onDialogClick((com.welbetor.genralpart.readme.EditingReadme) target, dialog, which);
                break;
            case 14:
                com.welbetor.genralpart.readme.FileConflictReadme.onDialogClick((com.welbetor.genralpart.readme.FileConflictReadme) target, dialog, which);
                break;
            case 15:
                com.welbetor.genralpart.readme.FoldSecureReadme.onDialogClick((com.welbetor.genralpart.readme.FoldSecureReadme) target, dialog, which);
                break;
            case 16:
                // RadioTeamReadme uses kind 16 here and kind 4 in CancelRouter.
                com.welbetor.genralpart.readme.RadioTeamReadme.onDialogClick((com.welbetor.genralpart.readme.RadioTeamReadme) target, dialog, which);
                break;
            case 17:
                com.welbetor.genralpart.readme.SetDateTimeReadme.onDialogClick((com.welbetor.genralpart.readme.SetDateTimeReadme) target, dialog, which);
                break;
            case 18:
                com.welbetor.genralpart.readme.StatiscPinReadme.onDialogClick((com.welbetor.genralpart.readme.StatiscPinReadme) target, dialog, which);
                break;
            case 19:
                com.welbetor.genralpart.readme.WriteAccessReadme.onDialogClick((com.welbetor.genralpart.readme.WriteAccessReadme) target, dialog, which);
                break;
            case 20:
                // integrityReadme is kind 20 here, while in CancelRouter it is reached only
                // through the default branch.
                com.welbetor.genralpart.readme.integrityReadme.onDialogClick((com.welbetor.genralpart.readme.integrityReadme) target, dialog, which);
                break;
            case 21:
                // Same argument shape as the dialog handlers above, but the target must be Vungle's
                // CloseConfirmationDialog from the presenter package.
                com.vungle.ads.internal.presenter.CloseConfirmationDialog.onClick((com.vungle.ads.internal.presenter.CloseConfirmationDialog) target, dialog, which);
                break;
            // The target is cast to Function1 and invoked with a source chosen from the index. Only
            // which == 0 gives CAMERA, and every other value gives GALLERY. For a two-item list,
            // position 0 gives camera and position 1 gives gallery. A button press has a negative
            // index (BUTTON_POSITIVE is -1), so it also yields GALLERY.
            default:
                ((kotlin.jvm.functions.Function1) target).invoke(which == 0
                        ? com.canhub.cropper.CropImageActivity.Source.CAMERA : com.canhub.cropper.CropImageActivity.Source.GALLERY);
                break;
        }
    }
}
