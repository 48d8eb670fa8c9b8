package app.dispatch;

import com.welbetor.gallery.pro.readme.PinDirectoryReadme;

public final class PinDirectoryBooleanCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PinDirectoryReadme readme;
    public final String name;

    public PinDirectoryBooleanCallback(PinDirectoryReadme readme, String name, int kind) {
        this.kind = kind;
        this.readme = readme;
        this.name = name;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Unboxing happens before the switch, so a null value throws NullPointerException for both
        // kinds. Kind 0 routes to onGridFolderAccess; any other kind routes to onOtherFolderAccess.
        boolean check = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                return PinDirectoryReadme.onGridFolderAccess(readme, name, check);
            default:
                return PinDirectoryReadme.onOtherFolderAccess(readme, name, check);
        }
    }
}
