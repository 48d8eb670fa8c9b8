/*
 * Turns a dialog button click into a call on one of two static handlers of the captured readme.
 * The dialog and the which index are passed on unchanged.
 */
package app.dispatch;

import android.content.DialogInterface;

import com.welbetor.gallery.pro.readme.AllFolderAccessReadme;

/** Routes a dialog button click to one of the AllFolderAccessReadme handlers. */
public final class AllFolderClickRouter implements DialogInterface.OnClickListener {

    public final int kind;
    public final AllFolderAccessReadme readme;

    public AllFolderClickRouter(AllFolderAccessReadme readme, int kind) {
        this.kind = kind;
        this.readme = readme;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 reaches the positive handler. Every other value, negatives included, goes to
        // the negative handler.
        switch (kind) {
            case 0:
                AllFolderAccessReadme.onPositiveButtonClick(readme, dialog, which);
                break;
            default:
                AllFolderAccessReadme.onNegativeButtonClick(readme, dialog, which);
                break;
        }
    }
}
