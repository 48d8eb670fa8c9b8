/*
 * Lets a single OnClickListener class serve nine VideoTeamEvent controls: play/pause, previous and
 * next file, mute, speed, the time labels, the error message and the video surface. Each view
 * receives its own instance with a fixed kind. onClick() hands the owning event and the clicked
 * view to the matching static handler.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class VideoTeamClickListener implements View.OnClickListener {
    // Selects the VideoTeamEvent click handler that onClick() forwards to.
    public final int kind;
    public final VideoTeamEvent event;

    public VideoTeamClickListener(VideoTeamEvent videoTeamEvent, int kind) {
        this.kind = kind;
        this.event = videoTeamEvent;
    }

    @Override
    public final void onClick(View view) {
        // Kinds map by number: 0 play/pause, 1 previous file, 2 next file, 3 mute, 4 playback
        // speed, 5 current time, 6 duration and 7 error message. For example, a listener built
        // with kind 4 routes a click to onPlaybackSpeedClick.
        switch (this.kind) {
            case 0:
                VideoTeamEvent.onPlayPauseClick(this.event, view);
                return;
            case 1:
                VideoTeamEvent.onPrevFileClick(this.event, view);
                return;
            case 2:
                VideoTeamEvent.onNextFileClick(this.event, view);
                return;
            case 3:
                VideoTeamEvent.onMuteClick(this.event, view);
                return;
            case 4:
                VideoTeamEvent.onPlaybackSpeedClick(this.event, view);
                return;
            case 5:
                VideoTeamEvent.onCurrentTimeClick(this.event, view);
                return;
            case 6:
                VideoTeamEvent.onDurationClick(this.event, view);
                return;
            case 7:
                VideoTeamEvent.onErrorMessageClick(this.event, view);
                return;
            // Kind 8, and any kind outside 0 to 7, reaches onVideoSurfaceClick.
            default:
                VideoTeamEvent.onVideoSurfaceClick(this.event, view);
                return;
        }
    }
}
