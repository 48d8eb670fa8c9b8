/*
 * Binds the views of the crop and rotate action bar layout to typed fields. inflate loads the
 * layout and hands its root to bind, which looks up each required child by id and builds the
 * binding only when all are found. If any is absent, it throws with that id's resource name. The
 * root doubles as the wrapper field, so getRoot and bottomEditorActionsWrapper return one and the
 * same ConstraintLayout.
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

public final class BottomEditorCropRotateActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomAspectRatio;

    /**
     * Same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final ConstraintLayout bottomEditorActionsWrapper;

    @NonNull
    public final ImageView bottomFlipHorizontally;

    @NonNull
    public final ImageView bottomFlipVertically;

    @NonNull
    public final ImageView bottomResize;

    @NonNull
    public final ImageView bottomRotate;

    private BottomEditorCropRotateActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomAspectRatio, @NonNull ConstraintLayout bottomEditorActionsWrapper,
            @NonNull ImageView bottomFlipHorizontally, @NonNull ImageView bottomFlipVertically,
            @NonNull ImageView bottomResize, @NonNull ImageView bottomRotate) {
        this.rootView = rootView;
        this.bottomAspectRatio = bottomAspectRatio;
        this.bottomEditorActionsWrapper = bottomEditorActionsWrapper;
        this.bottomFlipHorizontally = bottomFlipHorizontally;
        this.bottomFlipVertically = bottomFlipVertically;
        this.bottomResize = bottomResize;
        this.bottomRotate = bottomRotate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomEditorCropRotateActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomEditorCropRotateActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the result the layout root rather than the
        // parent; it is then added by hand when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.bottom_editor_crop_rotate_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomEditorCropRotateActionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in this order, so when several children are absent the exception names
            // the first one checked.
            id = R.id.bottom_aspect_ratio;
            ImageView bottomAspectRatio = ViewBindings.findChildViewById(rootView, id);
            if (bottomAspectRatio == null) {
                break missingId;
            }

            // The wrapper is the root itself, not a child lookup; a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // error.
            ConstraintLayout bottomEditorActionsWrapper = (ConstraintLayout) rootView;

            id = R.id.bottom_flip_horizontally;
            ImageView bottomFlipHorizontally = ViewBindings.findChildViewById(rootView, id);
            if (bottomFlipHorizontally == null) {
                break missingId;
            }

            id = R.id.bottom_flip_vertically;
            ImageView bottomFlipVertically = ViewBindings.findChildViewById(rootView, id);
            if (bottomFlipVertically == null) {
                break missingId;
            }

            id = R.id.bottom_resize;
            ImageView bottomResize = ViewBindings.findChildViewById(rootView, id);
            if (bottomResize == null) {
                break missingId;
            }

            id = R.id.bottom_rotate;
            ImageView bottomRotate = ViewBindings.findChildViewById(rootView, id);
            if (bottomRotate == null) {
                break missingId;
            }

            return new BottomEditorCropRotateActionsBinding((ConstraintLayout) rootView,
                    bottomAspectRatio, bottomEditorActionsWrapper, bottomFlipHorizontally,
                    bottomFlipVertically, bottomResize, bottomRotate);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null; a
        // layout lacking bottom_flip_horizontally but holding the aspect ratio button puts that
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
