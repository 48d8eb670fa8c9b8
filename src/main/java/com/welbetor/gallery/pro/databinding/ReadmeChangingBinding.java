/*
 * Gives typed access to the views of the resize dialog's layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id and throws with that id's resource name
 * at the first one it cannot find. The private constructor runs only when every lookup has
 * succeeded, and it receives the root twice: once as the root and once as resizeImageHolder.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of the readme_changing layout (the resize dialog). Only bind
 * constructs it, after all lookups succeed, so every field is non-null.
 */
public final class ReadmeChangingBinding implements ViewBinding {
    /**
     * The same object as resizeImageHolder, because bind passes the root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyAppCompatCheckbox keepAspectRatio;

    @NonNull
    public final MyTextView resizeImageColon;

    @NonNull
    public final TextInputEditText resizeImageHeight;

    @NonNull
    public final MyTextInputLayout resizeImageHeightHint;

    /**
     * Never looked up by id: bind fills it with the root view itself, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout resizeImageHolder;

    @NonNull
    public final TextInputEditText resizeImageWidth;

    @NonNull
    public final MyTextInputLayout resizeImageWidthHint;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * ever null.
     */
    private ReadmeChangingBinding(@NonNull RelativeLayout rootView,
            @NonNull MyAppCompatCheckbox keepAspectRatio, @NonNull MyTextView resizeImageColon,
            @NonNull TextInputEditText resizeImageHeight,
            @NonNull MyTextInputLayout resizeImageHeightHint,
            @NonNull RelativeLayout resizeImageHolder,
            @NonNull TextInputEditText resizeImageWidth,
            @NonNull MyTextInputLayout resizeImageWidthHint) {
        this.rootView = rootView;
        this.keepAspectRatio = keepAspectRatio;
        this.resizeImageColon = resizeImageColon;
        this.resizeImageHeight = resizeImageHeight;
        this.resizeImageHeightHint = resizeImageHeightHint;
        this.resizeImageHolder = resizeImageHolder;
        this.resizeImageWidth = resizeImageWidth;
        this.resizeImageWidthHint = resizeImageWidthHint;
    }

    /**
     * Returns the RelativeLayout type rather than a plain View, so callers can use it without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeChangingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block straight to the error below, with id
        // still holding the id of the view that was not found. The lookups run in field order, so
        // if both width views are missing the message names resize_image_width, not its hint.
        missingId: {
            id = R.id.keep_aspect_ratio;
            MyAppCompatCheckbox keepAspectRatio = ViewBindings.findChildViewById(rootView, id);
            if (keepAspectRatio == null) {
                break missingId;
            }

            id = R.id.resize_image_colon;
            MyTextView resizeImageColon = ViewBindings.findChildViewById(rootView, id);
            if (resizeImageColon == null) {
                break missingId;
            }

            id = R.id.resize_image_height;
            TextInputEditText resizeImageHeight = ViewBindings.findChildViewById(rootView, id);
            if (resizeImageHeight == null) {
                break missingId;
            }

            id = R.id.resize_image_height_hint;
            MyTextInputLayout resizeImageHeightHint = ViewBindings.findChildViewById(rootView, id);
            if (resizeImageHeightHint == null) {
                break missingId;
            }

            id = R.id.resize_image_width;
            TextInputEditText resizeImageWidth = ViewBindings.findChildViewById(rootView, id);
            if (resizeImageWidth == null) {
                break missingId;
            }

            id = R.id.resize_image_width_hint;
            MyTextInputLayout resizeImageWidthHint = ViewBindings.findChildViewById(rootView, id);
            if (resizeImageWidthHint == null) {
                break missingId;
            }

            // The holder is the root itself, so it has no missing-view check.
            RelativeLayout resizeImageHolder = (RelativeLayout) rootView;

            // The root is cast without a check, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ReadmeChangingBinding((RelativeLayout) rootView, keepAspectRatio,
                    resizeImageColon, resizeImageHeight, resizeImageHeightHint, resizeImageHolder,
                    resizeImageWidth, resizeImageWidthHint);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReadmeChangingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeChangingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true; the parent supplies only the
        // layout params, and the view is added to it explicitly below. attachToParent set to true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.readme_changing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
