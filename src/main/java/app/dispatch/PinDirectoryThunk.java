/*
 * Wraps three no-argument PinDirectoryReadme actions as a Kotlin Function0, so each can be passed
 * where a zero-argument callback is expected: showing hidden folders, loading folders and closing
 * the search.
 */
package app.dispatch;

import com.welbetor.gallery.pro.readme.PinDirectoryReadme;

import kotlin.jvm.functions.Function0;

public final class PinDirectoryThunk implements Function0 {
    public final int kind;
    public final PinDirectoryReadme readme;

    public PinDirectoryThunk(PinDirectoryReadme readme, int kind) {
        this.kind = kind;
        this.readme = readme;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PinDirectoryReadme.showHiddenFolders(readme);
            case 1:
                return PinDirectoryReadme.loadFolders(readme);
            // Every kind other than 0 and 1 selects onSearchClosed.
            default:
                return PinDirectoryReadme.onSearchClosed(readme);
        }
    }
}
