package com.welbetor.gallery.pro.watch;

/**
 * One Runnable class that stands for either watch task, so the choice is fixed when the task is
 * built rather than when it runs.
 */
public final class WatchTask implements Runnable {
    // Selects which DigitalSlideWatch task this runnable performs
    public final int type;
    public final DigitalSlideWatch watch;

    public WatchTask(DigitalSlideWatch digitalSlideWatch, int type) {
        this.type = type;
        this.watch = digitalSlideWatch;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DigitalSlideWatch.hideSlideInfo(this.watch);
                return;
            default:
                // Every type other than 0, including negative values, runs confirmSingleTap.
                DigitalSlideWatch.confirmSingleTap(this.watch);
                return;
        }
    }
}
