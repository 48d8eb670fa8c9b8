/*
 * Binds the video control bar layout to typed fields: current time and duration labels, playback
 * speed label, previous and next buttons, mute and play or pause toggles, and a seek bar. inflate
 * creates the view tree and passes its root to bind. bind looks up the eight children by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The root
 * ConstraintLayout is also stored as videoTimeHolder, so that field and getRoot return the same
 * view.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MySeekBar;

import androidx.viewbinding.ViewBindings;

public final class BottomVideoTimeHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Label found under R.id.video_curr_time; its text is not set here.
     */
    @NonNull
    public final TextView videoCurrTime;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final ImageView videoNextFile;

    @NonNull
    public final TextView videoPlaybackSpeed;

    @NonNull
    public final ImageView videoPrevFile;

    /**
     * A MySeekBar; findChildViewById casts to the type of the variable, so a view of another class
     * under this id throws ClassCastException.
     */
    @NonNull
    public final MySeekBar videoSeekbar;

    /**
     * Holds the root view itself; bind never looks it up as a child.
     */
    @NonNull
    public final ConstraintLayout videoTimeHolder;

    @NonNull
    public final ImageView videoToggleMute;

    @NonNull
    public final ImageView videoTogglePlayPause;

    private BottomVideoTimeHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView videoCurrTime, @NonNull TextView videoDuration,
            @NonNull ImageView videoNextFile, @NonNull TextView videoPlaybackSpeed,
            @NonNull ImageView videoPrevFile, @NonNull MySeekBar videoSeekbar,
            @NonNull ConstraintLayout videoTimeHolder, @NonNull ImageView videoToggleMute,
            @NonNull ImageView videoTogglePlayPause) {
        this.rootView = rootView;
        this.videoCurrTime = videoCurrTime;
        this.videoDuration = videoDuration;
        this.videoNextFile = videoNextFile;
        this.videoPlaybackSpeed = videoPlaybackSpeed;
        this.videoPrevFile = videoPrevFile;
        this.videoSeekbar = videoSeekbar;
        this.videoTimeHolder = videoTimeHolder;
        this.videoToggleMute = videoToggleMute;
        this.videoTogglePlayPause = videoTogglePlayPause;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomVideoTimeHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomVideoTimeHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, and the root is added by
        // hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_video_time_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomVideoTimeHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so with both video_duration and
            // video_toggle_mute missing the exception names video_duration.
            id = R.id.video_curr_time;
            TextView videoCurrTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrTime == null) {
                break missingId;
            }

            id = R.id.video_duration;
            TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            id = R.id.video_next_file;
            ImageView videoNextFile = ViewBindings.findChildViewById(rootView, id);
            if (videoNextFile == null) {
                break missingId;
            }

            id = R.id.video_playback_speed;
            TextView videoPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
            if (videoPlaybackSpeed == null) {
                break missingId;
            }

            id = R.id.video_prev_file;
            ImageView videoPrevFile = ViewBindings.findChildViewById(rootView, id);
            if (videoPrevFile == null) {
                break missingId;
            }

            id = R.id.video_seekbar;
            // Bound like the other children, but with the custom seek bar class, so the view under
            // this id must be a MySeekBar.
            MySeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (videoSeekbar == null) {
                break missingId;
            }

            // The wrapper cast sits between the lookups, so it only runs once the first six
            // children are found; after that, a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout videoTimeHolder = (ConstraintLayout) rootView;

            id = R.id.video_toggle_mute;
            ImageView videoToggleMute = ViewBindings.findChildViewById(rootView, id);
            if (videoToggleMute == null) {
                break missingId;
            }

            id = R.id.video_toggle_play_pause;
            ImageView videoTogglePlayPause = ViewBindings.findChildViewById(rootView, id);
            if (videoTogglePlayPause == null) {
                break missingId;
            }

            return new BottomVideoTimeHolderBinding((ConstraintLayout) rootView, videoCurrTime,
                    videoDuration, videoNextFile, videoPlaybackSpeed, videoPrevFile, videoSeekbar,
                    videoTimeHolder, videoToggleMute, videoTogglePlayPause);
        }
        // Reached only through a break, with id still set to the failed lookup; a layout lacking
        // only video_toggle_play_pause yields that resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
