/*
 * One Runnable class stands for four PhotoRubble tasks, chosen by the index given at construction.
 * Each run passes the captured rubble to the matching static method.
 */
package com.welbetor.gallery.pro.rubble;

/* Runs the PhotoRubble task selected by index. */
public final class PhotoRubbleRunnable implements Runnable {
    public final int index;
    public final PhotoRubble rubble;

    public PhotoRubbleRunnable(int index, PhotoRubble rubble) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final void run() {
        // Index 0 loads the medium, 1 hides slide info and 2 adds deep zoom if big. Index 3 or any
        // value outside 0 to 2 runs refreshDetails.
        switch (this.index) {
            case 0:
                PhotoRubble.loadMedium(this.rubble);
                return;
            case 1:
                PhotoRubble.hideSlideInfo(this.rubble);
                return;
            case 2:
                PhotoRubble.addDeepZoomIfBig(this.rubble);
                return;
            default:
                PhotoRubble.refreshDetails(this.rubble);
                return;
        }
    }
}
