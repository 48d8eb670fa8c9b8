/*
 * Implements a Kotlin one-argument function whose body is one of eighteen static calls chosen by
 * the fixed kind. The argument is cast to that call's type, and the call's result is returned as
 * the function's result. No target is captured, so an instance carries only the kind and can be
 * shared among callers that need the same mapping.
 */
package app.dispatch;

import java.io.File;

/** Single-argument callbacks that forward to a static function selected by kind. */
public final class ConverterRouter implements kotlin.jvm.functions.Function1 {

    /**
     * Chooses among cases 0 to 16 and the default; being final, it cannot be switched after
     * construction.
     */
    public final int kind;

    public ConverterRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // value is cast to the type each case expects, and a wrong type throws ClassCastException.
        // Cases 2, 3 and 8 pass it uncast. Kinds 17 and above, and negatives, reach the default
        // View mapping.
        switch (kind) {
            case 0:
                // Kind 0 passes only the dialog, unlike ReadmeInvokeRouter, whose dialog-created
                // handlers also receive a captured target.
                return com.welbetor.gallery.pro.readme.AccessAllReadme.onDialogCreated((androidx.appcompat.app.AlertDialog) value);
            case 1:
                return com.welbetor.gallery.pro.converters.DigitalConverter.toFileDirItem((String)value);
            case 2:
                return com.welbetor.gallery.pro.events.EjectFolderEvent.sortKey(value);
            case 3:
                return com.welbetor.gallery.pro.events.EnterFolderEvent.sortKey(value);
            case 4:
                return com.welbetor.gallery.pro.events.LookEvent.mapThumbnail((com.welbetor.gallery.pro.poser.ThumbnailItem)value);
            case 5:
                return com.welbetor.gallery.pro.events.PrimaryEvent.onBooleanResult((Boolean)value);
            case 6:
                // Kinds 6 and 7 both cast to java.io.File, once fully qualified and once through
                // the import; the two types are identical.
                return com.welbetor.gallery.pro.events.PrimaryEvent.fileFilter((java.io.File)value);
            case 7:
                return com.welbetor.gallery.pro.events.PrimaryEvent.folderFilter((File)value);
            case 8:
                return com.welbetor.gallery.pro.events.SecretFolderEvent.sortKey(value);
            case 9:
                return com.welbetor.gallery.pro.extensions.ActivityKt.onBooleanResult((Boolean)value);
            case 10:
                return com.welbetor.gallery.pro.extensions.ActivityKt.onBooleanDone((Boolean)value);
            case 11:
                return com.welbetor.gallery.pro.extensions.ContextKt.mapArchive((com.welbetor.gallery.pro.poser.ArchivePoser)value);
            case 12:
                return com.welbetor.genralpart.extensions.ActivityKt.onBooleanResult((Boolean)value);
            case 13:
                return com.welbetor.genralpart.extensions.ActivityKt.onBooleanDone((Boolean)value);
            case 14:
                // The cast is to the boxed Byte, so a value boxed as any other number type, such
                // as an Integer, throws ClassCastException.
                return com.welbetor.genralpart.extensions.InputStreamKt.formatByte((Byte)value);
            case 15:
                return com.welbetor.genralpart.readme.FilePinReadme.itemSortKey((com.welbetor.genralpart.poser.FileDirItem)value);
            case 16:
                return com.welbetor.genralpart.readme.FilePinReadme.itemFilter((com.welbetor.genralpart.poser.FileDirItem)value);
            default:
                return com.welbetor.genralpart.readme.PinColorReadmeKt.mapView((android.view.View)value);
        }
    }
}
