/*
 * Sends clicks to one of four ChangeFileThumbReadme option handlers, each given only the captured
 * view binding and the clicked view.
 */
package app.dispatch;

import android.view.View;

import com.welbetor.gallery.pro.databinding.ReadmeChangeFileThumbBinding;
import com.welbetor.gallery.pro.readme.ChangeFileThumbReadme;

public final class ReadmeClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick the first three handlers in order; any other value, negative included, picks
     * onFourthOptionClick.
     */
    public final int kind;
    public final ReadmeChangeFileThumbBinding binding;

    public ReadmeClickListener(ReadmeChangeFileThumbBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChangeFileThumbReadme.onFirstOptionClick(binding, view);
                break;
            case 1:
                ChangeFileThumbReadme.onSecondOptionClick(binding, view);
                break;
            case 2:
                ChangeFileThumbReadme.onThirdOptionClick(binding, view);
                break;
            default:
                ChangeFileThumbReadme.onFourthOptionClick(binding, view);
                break;
        }
    }
}
