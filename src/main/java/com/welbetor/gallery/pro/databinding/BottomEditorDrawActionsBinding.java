/*
 * Binds the draw tool action bar layout (colour swatch, its clickable overlay, undo button and
 * width seek bar) to typed fields. inflate loads the layout and passes the root to bind. bind
 * resolves each child by id and fails fast with a NullPointerException naming the first id it
 * cannot find. The root ConstraintLayout is exposed both through getRoot and as
 * bottomEditorDrawActionsWrapper.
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
import com.welbetor.genralpart.watch.MySeekBar;

import androidx.viewbinding.ViewBindings;

public final class BottomEditorDrawActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomDrawColor;

    @NonNull
    public final ImageView bottomDrawColorClickable;

    @NonNull
    public final ImageView bottomDrawUndo;

    /**
     * A MySeekBar rather than a plain widget; findChildViewById infers this type from the
     * assignment, so a view of another class under this id fails with ClassCastException.
     */
    @NonNull
    public final MySeekBar bottomDrawWidth;

    /**
     * Not a child: bind stores the root here, so it is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout bottomEditorDrawActionsWrapper;

    private BottomEditorDrawActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomDrawColor, @NonNull ImageView bottomDrawColorClickable,
            @NonNull ImageView bottomDrawUndo, @NonNull MySeekBar bottomDrawWidth,
            @NonNull ConstraintLayout bottomEditorDrawActionsWrapper) {
        this.rootView = rootView;
        this.bottomDrawColor = bottomDrawColor;
        this.bottomDrawColorClickable = bottomDrawColorClickable;
        this.bottomDrawUndo = bottomDrawUndo;
        this.bottomDrawWidth = bottomDrawWidth;
        this.bottomEditorDrawActionsWrapper = bottomEditorDrawActionsWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomEditorDrawActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomEditorDrawActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be built from it; attaching is done
        // separately below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_editor_draw_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomEditorDrawActionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
            id = R.id.bottom_draw_color;
            ImageView bottomDrawColor = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawColor == null) {
                break missingId;
            }

            id = R.id.bottom_draw_color_clickable;
            ImageView bottomDrawColorClickable = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawColorClickable == null) {
                break missingId;
            }

            id = R.id.bottom_draw_undo;
            ImageView bottomDrawUndo = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawUndo == null) {
                break missingId;
            }

            id = R.id.bottom_draw_width;
            MySeekBar bottomDrawWidth = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawWidth == null) {
                break missingId;
            }

            // The wrapper is taken from the root after all four children are found; a root that is
            // not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout bottomEditorDrawActionsWrapper = (ConstraintLayout) rootView;

            return new BottomEditorDrawActionsBinding((ConstraintLayout) rootView, bottomDrawColor,
                    bottomDrawColorClickable, bottomDrawUndo, bottomDrawWidth,
                    bottomEditorDrawActionsWrapper);
        }
        // For example, if bottom_draw_undo is absent, id still holds R.id.bottom_draw_undo and its
        // full resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
