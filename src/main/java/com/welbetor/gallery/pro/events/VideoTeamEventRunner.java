package com.welbetor.gallery.pro.events;

/**
 * Runs one of three VideoTeamEvent actions where a Runnable is expected.
 */
public final class VideoTeamEventRunner implements Runnable {
    // Selects the VideoTeamEvent callback that run() forwards to.
    public final int kind;
    public final VideoTeamEvent event;

    public VideoTeamEventRunner(VideoTeamEvent videoTeamEvent, int kind) {
        this.kind = kind;
        this.event = videoTeamEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoTeamEvent.onFolderVideosKnown(this.event);
                return;
            case 1:
                VideoTeamEvent.updateTimeBar(this.event);
                return;
            // Kind 2, and any value other than 0 or 1, runs onPlaybackCompleted.
            default:
                VideoTeamEvent.onPlaybackCompleted(this.event);
                return;
        }
    }
}
