/*
 * Forwards a view click, together with the captured dialog binding, to one of six static handlers
 * chosen by the fixed kind. The instance keeps no other state.
 */
package app.dispatch;

import android.view.View;

import com.welbetor.gallery.pro.databinding.ReadmeAutoSlideBinding;
import com.welbetor.gallery.pro.readme.AutoSlideReadme;

/** Routes each AutoSlideReadme view click to its static handler, passing the dialog binding. */
public final class AutoSlideClickRouter implements View.OnClickListener {

    public final int kind;
    public final ReadmeAutoSlideBinding binding;

    public AutoSlideClickRouter(ReadmeAutoSlideBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 each pick one toggle handler. Kind 5 and every value outside 0 to 4,
        // negatives included, reach the interval-holder handler, so no kind value throws at this
        // switch.
        switch (kind) {
            case 0:
                AutoSlideReadme.onIncludeVideosClick(binding, view);
                break;
            case 1:
                AutoSlideReadme.onIncludeGifsClick(binding, view);
                break;
            case 2:
                AutoSlideReadme.onRandomOrderClick(binding, view);
                break;
            case 3:
                AutoSlideReadme.onMoveBackwardsClick(binding, view);
                break;
            case 4:
                AutoSlideReadme.onLoopClick(binding, view);
                break;
            default:
                AutoSlideReadme.onIntervalHolderClick(binding, view);
                break;
        }
    }
}
