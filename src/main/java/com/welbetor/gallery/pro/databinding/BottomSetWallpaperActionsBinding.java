/*
 * Binds the wallpaper editor's action bar, with its aspect ratio and rotate buttons, to typed
 * fields. inflate creates the view tree and hands its root to bind. bind casts the root to the
 * wrapper, finds both buttons by id and throws a NullPointerException naming the first missing
 * one. The wrapper field and getRoot refer to the same ConstraintLayout.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.gallery.pro.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSetWallpaperActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, not a separate child.
     */
    @NonNull
    public final ConstraintLayout bottomSetWallpaperActionsWrapper;

    @NonNull
    public final ImageView bottomSetWallpaperAspectRatio;

    @NonNull
    public final ImageView bottomSetWallpaperRotate;

    private BottomSetWallpaperActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSetWallpaperActionsWrapper,
            @NonNull ImageView bottomSetWallpaperAspectRatio,
            @NonNull ImageView bottomSetWallpaperRotate) {
        this.rootView = rootView;
        this.bottomSetWallpaperActionsWrapper = bottomSetWallpaperActionsWrapper;
        this.bottomSetWallpaperAspectRatio = bottomSetWallpaperAspectRatio;
        this.bottomSetWallpaperRotate = bottomSetWallpaperRotate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSetWallpaperActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached binding; its root belongs to no parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSetWallpaperActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, and the
        // optional add below needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_set_wallpaper_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSetWallpaperActionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any button is looked up.
            ConstraintLayout bottomSetWallpaperActionsWrapper = (ConstraintLayout) rootView;

            // The aspect ratio button is checked before the rotate button, which decides which id
            // is reported when both are missing.
            id = R.id.bottom_set_wallpaper_aspect_ratio;
            ImageView bottomSetWallpaperAspectRatio = ViewBindings.findChildViewById(rootView, id);
            if (bottomSetWallpaperAspectRatio == null) {
                break missingId;
            }

            id = R.id.bottom_set_wallpaper_rotate;
            ImageView bottomSetWallpaperRotate = ViewBindings.findChildViewById(rootView, id);
            if (bottomSetWallpaperRotate == null) {
                break missingId;
            }

            return new BottomSetWallpaperActionsBinding((ConstraintLayout) rootView,
                    bottomSetWallpaperActionsWrapper, bottomSetWallpaperAspectRatio,
                    bottomSetWallpaperRotate);
        }
        // id holds the button that failed; for example, a layout lacking only
        // bottom_set_wallpaper_rotate yields that resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
