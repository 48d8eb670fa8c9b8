/*
 * Implements a Kotlin one-argument function that calls one of twenty-eight static handlers chosen
 * by the fixed kind and returns the handler's result. The captured target is passed first and the
 * argument second. Most kinds receive the AlertDialog that was just created; others receive a
 * path, an integer, a boolean, a selected item or a back-press callback. Both target and argument
 * are cast only when the function runs, so each caller must pair the kind with a matching target
 * and argument or the call throws ClassCastException.
 */
package app.dispatch;

/**
 * Single-argument callback that forwards the argument, together with the
 * captured target, to the static handler selected by kind.
 */
public final class ReadmeInvokeRouter implements kotlin.jvm.functions.Function1 {

    /**
     * Values 0 to 26 select explicit cases. Kind 27 and every other value, negatives included,
     * fall to the popup-item handler.
     */
    public final int kind;
    /**
     * Usually the readme, event or view that owns the callback, but kinds 16 and 24 expect a view
     * binding instead.
     */
    public final Object target;

    public ReadmeInvokeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return com.welbetor.gallery.pro.readme.AllFolderAccessReadme.onDialogCreated((com.welbetor.gallery.pro.readme.AllFolderAccessReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 1:
                return com.welbetor.gallery.pro.readme.AutoSlideReadme.onDialogCreated((com.welbetor.gallery.pro.readme.AutoSlideReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 2:
                // Kinds 2 and 9 pass the argument uncast as Object, so no type check happens in
                // this class for them.
                return com.welbetor.gallery.pro.readme.ChangeFileThumbReadme.onItemResult((com.welbetor.gallery.pro.readme.ChangeFileThumbReadme) target, value);
            case 3:
                return com.welbetor.gallery.pro.readme.ChangeFoldThumbReadme.onDialogCreated((com.welbetor.gallery.pro.readme.ChangeFoldThumbReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 4:
                return com.welbetor.gallery.pro.readme.DumpWithReadme.onDialogCreated((com.welbetor.gallery.pro.readme.DumpWithReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 5:
                return com.welbetor.gallery.pro.readme.ResizeMultipleImagesReadme.onDialogCreated((com.welbetor.gallery.pro.readme.ResizeMultipleImagesReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 6:
                return com.welbetor.gallery.pro.readme.SureDeleteFoldReadme.onDialogCreated((com.welbetor.gallery.pro.readme.SureDeleteFoldReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 7: {
                // Unboxing in kinds 7, 12, 16, 19 and 24 throws NullPointerException on a null
                // argument. Kind 7 requires a Boolean and the others require an Integer, so a Long
                // or Short argument fails the cast.
                boolean _v = (Boolean) value;
                return com.welbetor.genralpart.dynamic.DuplicateDynamic.onConfirmResult((com.welbetor.genralpart.dynamic.DuplicateDynamic) target, _v);
            }
            case 8:
                // The argument must be a String path; a null String passes the cast unchanged.
                return com.welbetor.gallery.pro.events.EjectFolderEvent.onPathSelected((com.welbetor.gallery.pro.events.EjectFolderEvent) target, (String) value);
            case 9:
                return com.welbetor.gallery.pro.events.FixWallpaperEvent.onWallpaperTargetPicked((com.welbetor.gallery.pro.events.FixWallpaperEvent) target, value);
            case 10:
                return com.welbetor.gallery.pro.events.PlainEvent.onDialogCreated((com.welbetor.gallery.pro.events.PlainEvent) target, (androidx.appcompat.app.AlertDialog) value);
            case 11:
                // Unlike the dialog cases, the argument here is cast to OnBackPressedCallback.
                return com.welbetor.genralpart.events.AppLockActivity.handleBackPressed((com.welbetor.genralpart.events.AppLockActivity) target, (androidx.activity.OnBackPressedCallback) value);
            case 12: {
                // The integer is taken as a plain int before the call, so the handler never
                // receives null.
                int _v = (Integer) value;
                return com.welbetor.genralpart.interfaces.BaseSecurityTab.onValueChanged((com.welbetor.genralpart.interfaces.BaseSecurityTab) target, _v);
            }
            case 13:
                return com.welbetor.genralpart.readme.AppSideLoadReadme.onDialogCreated((com.welbetor.genralpart.readme.AppSideLoadReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 14:
                return com.welbetor.genralpart.readme.ClarificationReadme.onDialogCreated((com.welbetor.genralpart.readme.ClarificationReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 15:
                return com.welbetor.genralpart.readme.ColorOfLinePinReadme.onDialogCreated((com.welbetor.genralpart.readme.ColorOfLinePinReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 16: {
                int _v = (Integer) value;
                // Here the target is the editing dialog's binding rather than the readme itself,
                // so the caller constructs this router with the binding.
                return com.welbetor.genralpart.readme.EditingReadme.onPositionChanged((com.welbetor.genralpart.databinding.ReadmeEditingBinding) target, _v);
            }
            case 17:
                return com.welbetor.genralpart.readme.NichenoChangeReadme.onItemSelected((com.welbetor.genralpart.readme.NichenoChangeReadme) target, (com.welbetor.genralpart.poser.StripItem) value);
            case 18:
                return com.welbetor.genralpart.readme.PermissionRequiredReadme.onDialogCreated((com.welbetor.genralpart.readme.PermissionRequiredReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 19: {
                int _v = (Integer) value;
                return com.welbetor.genralpart.readme.PinColorReadme.onColorSelected((com.welbetor.genralpart.readme.PinColorReadme) target, _v);
            }
            case 20:
                return com.welbetor.genralpart.readme.RadioTeamReadme.onDialogCreated((com.welbetor.genralpart.readme.RadioTeamReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 21:
                return com.welbetor.genralpart.readme.StatiscPinReadme.onDialogCreated((com.welbetor.genralpart.readme.StatiscPinReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 22:
                return com.welbetor.genralpart.readme.SureAdvanceReadme.onDialogCreated((com.welbetor.genralpart.readme.SureAdvanceReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 23:
                return com.welbetor.genralpart.readme.WriteAccessReadme.onDialogCreated((com.welbetor.genralpart.readme.WriteAccessReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 24: {
                int _v = (Integer) value;
                // As with kind 16, the target is a binding; integrityReadme also has kind 25
                // below, whose target is the readme itself.
                return com.welbetor.genralpart.readme.integrityReadme.onTabChanged((com.welbetor.genralpart.databinding.ReadmeIntegrityBinding) target, _v);
            }
            case 25:
                return com.welbetor.genralpart.readme.integrityReadme.onDialogCreated((com.welbetor.genralpart.readme.integrityReadme) target, (androidx.appcompat.app.AlertDialog) value);
            case 26:
                return com.welbetor.genralpart.watch.MySearchMenu.onQueryChanged((com.welbetor.genralpart.watch.MySearchMenu) target, (String) value);
            default:
                // Reached by kind 27 and by any value not listed, so an out-of-range kind throws
                // ClassCastException here if the target is not a BottomActionMenuView.
                return com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuView.onPopupItemSelected((com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuView) target, (com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuItem) value);
        }
    }
}
