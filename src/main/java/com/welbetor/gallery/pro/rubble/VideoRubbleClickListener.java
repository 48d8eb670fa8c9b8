package com.welbetor.gallery.pro.rubble;

import android.view.View;

/* Forwards clicks to the VideoRubble handler selected by index. */
public final class VideoRubbleClickListener implements View.OnClickListener {
    public final int index;
    public final VideoRubble rubble;

    public VideoRubbleClickListener(VideoRubble rubble, int index) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final void onClick(View v) {
        // Indices 0 to 7 pick fixed handlers. Index 8 and every other value, negatives included,
        // fall through to the default handler.
        switch (this.index) {
            case 0:
                VideoRubble.k(this.rubble, v);
                return;
            case 1:
                VideoRubble.a(this.rubble, v);
                return;
            case 2:
                VideoRubble.t(this.rubble, v);
                return;
            case 3:
                VideoRubble.v(this.rubble, v);
                return;
            case 4:
                VideoRubble.r(this.rubble, v);
                return;
            case 5:
                VideoRubble.p(this.rubble, v);
                return;
            case 6:
                VideoRubble.d(this.rubble, v);
                return;
            case 7:
                VideoRubble.l(this.rubble, v);
                return;
            default:
                VideoRubble.h(this.rubble,v);
                return;

        }
    }
}
