/*
 * Forwards view clicks to one of thirteen DifferentRatioReadme option handlers, selected by kind
 * when the listener is built. Each handler receives the captured readme and the clicked view. The
 * listener holds no state beyond those two fields.
 */
package app.dispatch;

import android.view.View;

import com.welbetor.gallery.pro.readme.DifferentRatioReadme;

public final class DifferentRatioClickListener implements View.OnClickListener {
    /**
     * Values 0 through 11 map in order to the first through twelfth handler; for example, kind 4
     * calls onFifthOptionClick. Every other value, whether 12 and above or negative, goes to the
     * thirteenth.
     */
    public final int kind;
    public final DifferentRatioReadme readme;

    public DifferentRatioClickListener(DifferentRatioReadme readme, int kind) {
        this.kind = kind;
        this.readme = readme;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DifferentRatioReadme.onFirstOptionClick(readme, view);
                break;
            case 1:
                DifferentRatioReadme.onSecondOptionClick(readme, view);
                break;
            case 2:
                DifferentRatioReadme.onThirdOptionClick(readme, view);
                break;
            case 3:
                DifferentRatioReadme.onFourthOptionClick(readme, view);
                break;
            case 4:
                DifferentRatioReadme.onFifthOptionClick(readme, view);
                break;
            case 5:
                DifferentRatioReadme.onSixthOptionClick(readme, view);
                break;
            case 6:
                DifferentRatioReadme.onSeventhOptionClick(readme, view);
                break;
            case 7:
                DifferentRatioReadme.onEighthOptionClick(readme, view);
                break;
            case 8:
                DifferentRatioReadme.onNinthOptionClick(readme, view);
                break;
            case 9:
                DifferentRatioReadme.onTenthOptionClick(readme, view);
                break;
            case 10:
                DifferentRatioReadme.onEleventhOptionClick(readme, view);
                break;
            case 11:
                DifferentRatioReadme.onTwelfthOptionClick(readme, view);
                break;
            // A default branch is used rather than case 12, so an out-of-range kind still calls
            // the thirteenth handler instead of doing nothing.
            default:
                DifferentRatioReadme.onThirteenthOptionClick(readme, view);
                break;
        }
    }
}
