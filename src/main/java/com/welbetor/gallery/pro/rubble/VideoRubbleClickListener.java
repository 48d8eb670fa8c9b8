/*
 * Click listener shared by the video screen's controls. The index set at construction routes each
 * click, together with the clicked view, to one static VideoRubble handler, so one class covers
 * nine targets.
 */
package com.welbetor.gallery.pro.rubble;

import android.view.View;

/* Forwards clicks to the VideoRubble handler selected by index. */
public final class VideoRubbleClickListener implements View.OnClickListener {
    public final int index;
    public final VideoRubble rubble;

    /**
     * Like PlaybackSpeedClickListener, this constructor takes the rubble before the index.
     */
    public VideoRubbleClickListener(VideoRubble rubble, int index) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final void onClick(View v) {
        // 0 is play outline, 1 play/pause, 2 mute, 3 next file, 4 previous file, 5 speed sheet, 6
        // skip back and 7 skip forward. Index 8 or any other value is treated as a click on the
        // video itself.
        switch (this.index) {
            case 0:
                VideoRubble.onPlayOutlineClick(this.rubble, v);
                return;
            case 1:
                VideoRubble.onPlayPauseClick(this.rubble, v);
                return;
            case 2:
                VideoRubble.toggleMute(this.rubble, v);
                return;
            case 3:
                VideoRubble.onNextFileClick(this.rubble, v);
                return;
            case 4:
                VideoRubble.onPrevFileClick(this.rubble, v);
                return;
            case 5:
                VideoRubble.showSpeedSheet(this.rubble, v);
                return;
            case 6:
                VideoRubble.skipBack(this.rubble, v);
                return;
            case 7:
                VideoRubble.skipForward(this.rubble, v);
                return;
            default:
                VideoRubble.onVideoClick(this.rubble,v);
                return;

        }
    }
}
