/*
 * Dispatches four single-argument PinDirectoryReadme callbacks through one class: a picked folder
 * path, a clicked item, a search text change and a loaded directory list.
 */
package app.dispatch;

import com.welbetor.gallery.pro.readme.PinDirectoryReadme;

import java.util.ArrayList;

public final class PinDirectoryCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PinDirectoryReadme readme;

    public PinDirectoryCallback(PinDirectoryReadme readme, int kind) {
        this.kind = kind;
        this.readme = readme;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 both require a String. Kind 1 passes value uncast, leaving its
                // type to the handler.
                return PinDirectoryReadme.onOtherFolderPicked(readme, (String) value);
            case 1:
                return PinDirectoryReadme.onItemClicked(readme, value);
            case 2:
                return PinDirectoryReadme.onSearchTextChanged(readme, (String) value);
            default:
                // Any kind from 3 up, or any negative kind, lands here and requires an ArrayList.
                return PinDirectoryReadme.onDirectoriesLoaded(readme, (ArrayList) value);
        }
    }
}
