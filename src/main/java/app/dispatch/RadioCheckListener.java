/*
 * Forwards radio-group selection changes to either a folder-thumbnail readme or the sorting
 * dialog. Both are held as a DialogInterface.OnClickListener and downcast when a change arrives.
 * Kinds 0 and 1 need a ChangeFoldThumbReadme; any other kind needs a ChangeSortingDialog,
 * otherwise the cast throws ClassCastException on the first check change.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.welbetor.gallery.pro.readme.ChangeFoldThumbReadme;
import com.welbetor.gallery.pro.readme.ChangeSortingDialog;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    /**
     * The field is typed as the shared interface so it can hold either dialog; kind must match the
     * concrete type stored here.
     */
    public final DialogInterface.OnClickListener listener;

    public RadioCheckListener(int kind, DialogInterface.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (kind) {
            case 0:
                ChangeFoldThumbReadme.onStyleChecked((ChangeFoldThumbReadme) listener, group, id);
                break;
            case 1:
                ChangeFoldThumbReadme.onCountStyleChecked((ChangeFoldThumbReadme) listener, group, id);
                break;
            default:
                ChangeSortingDialog.onSortingChecked((ChangeSortingDialog) listener, group, id);
                break;
        }
    }
}
