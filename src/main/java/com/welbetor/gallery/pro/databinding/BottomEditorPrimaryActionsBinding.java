/*
 * Binds the editor's primary action bar, with its crop and rotate, draw and filter buttons, to
 * typed fields. inflate turns the layout into a view tree and passes its root to bind. bind casts
 * the root to the wrapper and looks up the three buttons by id. A missing button ends binding with
 * a NullPointerException naming its resource; otherwise the binding holds the root and the
 * buttons.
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

public final class BottomEditorPrimaryActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, so it matches getRoot().
     */
    @NonNull
    public final ConstraintLayout bottomEditorPrimaryActionsWrapper;

    @NonNull
    public final ImageView bottomPrimaryCropRotate;

    @NonNull
    public final ImageView bottomPrimaryDraw;

    @NonNull
    public final ImageView bottomPrimaryFilter;

    private BottomEditorPrimaryActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomEditorPrimaryActionsWrapper,
            @NonNull ImageView bottomPrimaryCropRotate, @NonNull ImageView bottomPrimaryDraw,
            @NonNull ImageView bottomPrimaryFilter) {
        this.rootView = rootView;
        this.bottomEditorPrimaryActionsWrapper = bottomEditorPrimaryActionsWrapper;
        this.bottomPrimaryCropRotate = bottomPrimaryCropRotate;
        this.bottomPrimaryDraw = bottomPrimaryDraw;
        this.bottomPrimaryFilter = bottomPrimaryFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomEditorPrimaryActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the result stands alone until the caller adds its root
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomEditorPrimaryActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; when attachToParent is
        // true the root is added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_editor_primary_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomEditorPrimaryActionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong class throws
            // ClassCastException even when every button is present.
            ConstraintLayout bottomEditorPrimaryActionsWrapper = (ConstraintLayout) rootView;

            // The buttons are checked crop and rotate, then draw, then filter; the first one
            // missing is the one reported.
            id = R.id.bottom_primary_crop_rotate;
            ImageView bottomPrimaryCropRotate = ViewBindings.findChildViewById(rootView, id);
            if (bottomPrimaryCropRotate == null) {
                break missingId;
            }

            id = R.id.bottom_primary_draw;
            ImageView bottomPrimaryDraw = ViewBindings.findChildViewById(rootView, id);
            if (bottomPrimaryDraw == null) {
                break missingId;
            }

            id = R.id.bottom_primary_filter;
            ImageView bottomPrimaryFilter = ViewBindings.findChildViewById(rootView, id);
            if (bottomPrimaryFilter == null) {
                break missingId;
            }

            return new BottomEditorPrimaryActionsBinding((ConstraintLayout) rootView,
                    bottomEditorPrimaryActionsWrapper, bottomPrimaryCropRotate, bottomPrimaryDraw,
                    bottomPrimaryFilter);
        }
        // Runs only after a break; id then names the missing button, for example
        // R.id.bottom_primary_draw when only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
