package app.dispatch;

import java.io.File;

/** Single-argument callbacks that forward to a static function selected by kind. */
public final class ConverterRouter implements kotlin.jvm.functions.Function1 {

    /**
     * Only the kind is captured, and each handler receives nothing but the argument.
     */
    public final int kind;

    public ConverterRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is cast to the type each case expects, and a wrong type throws ClassCastException.
        // Cases 2, 3 and 8 pass it uncast. Kinds 17 and above, and negatives, reach the default
        // View mapping.
        switch (kind) {
            case 0:
                return com.welbetor.gallery.pro.readme.AccessAllReadme.onDialogCreated((androidx.appcompat.app.AlertDialog) p1);
            case 1:
                return com.welbetor.gallery.pro.converters.DigitalConverter.toFileDirItem((String)p1);
            case 2:
                return com.welbetor.gallery.pro.events.EjectFolderEvent.sortKey(p1);
            case 3:
                return com.welbetor.gallery.pro.events.EnterFolderEvent.sortKey(p1);
            case 4:
                return com.welbetor.gallery.pro.events.LookEvent.mapThumbnail((com.welbetor.gallery.pro.poser.ThumbnailItem)p1);
            case 5:
                return com.welbetor.gallery.pro.events.PrimaryEvent.onBooleanResult((Boolean)p1);
            case 6:
                // Kinds 6 and 7 both take a File, so swapping them still compiles and runs, but
                // applies the other filter.
                return com.welbetor.gallery.pro.events.PrimaryEvent.fileFilter((java.io.File)p1);
            case 7:
                return com.welbetor.gallery.pro.events.PrimaryEvent.folderFilter((File)p1);
            case 8:
                return com.welbetor.gallery.pro.events.SecretFolderEvent.sortKey(p1);
            case 9:
                return com.welbetor.gallery.pro.extensions.ActivityKt.onBooleanResult((Boolean)p1);
            case 10:
                return com.welbetor.gallery.pro.extensions.ActivityKt.onBooleanDone((Boolean)p1);
            case 11:
                return com.welbetor.gallery.pro.extensions.ContextKt.mapArchive((com.welbetor.gallery.pro.poser.ArchivePoser)p1);
            case 12:
                return com.welbetor.genralpart.extensions.ActivityKt.onBooleanResult((Boolean)p1);
            case 13:
                return com.welbetor.genralpart.extensions.ActivityKt.onBooleanDone((Boolean)p1);
            case 14:
                return com.welbetor.genralpart.extensions.InputStreamKt.formatByte((Byte)p1);
            case 15:
                return com.welbetor.genralpart.readme.FilePinReadme.itemSortKey((com.welbetor.genralpart.poser.FileDirItem)p1);
            case 16:
                return com.welbetor.genralpart.readme.FilePinReadme.itemFilter((com.welbetor.genralpart.poser.FileDirItem)p1);
            default:
                return com.welbetor.genralpart.readme.PinColorReadmeKt.mapView((android.view.View)p1);
        }
    }
}
