/*
 * Binds a layout with a RelativeLayout root to typed fields for its text inputs, their hint
 * layouts and a colon label. Either inflate method, or an existing view passed in directly, leads
 * into bind. bind looks up each child by id, and the private constructor stores the results. Any
 * absent view ends binding with a NullPointerException naming its id, so no field of a returned
 * object is null.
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
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only source of instances, and each field is final and
 * set once.
 */
public final class ReadmeChangingWithBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyTextInputLayout extensionHint;

    @NonNull
    public final TextInputEditText extensionValue;

    @NonNull
    public final MyTextInputLayout filenameHint;

    @NonNull
    public final TextInputEditText filenameValue;

    @NonNull
    public final TextInputEditText folder;

    @NonNull
    public final MyTextInputLayout folderHint;

    @NonNull
    public final MyTextView resizeImageColon;

    @NonNull
    public final TextInputEditText resizeImageHeight;

    @NonNull
    public final MyTextInputLayout resizeImageHeightHint;

    @NonNull
    public final TextInputEditText resizeImageWidth;

    @NonNull
    public final MyTextInputLayout resizeImageWidthHint;

    /**
     * This field is not found by id: bind stores the root itself here, so it and getRoot() refer
     * to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout resizeImageWithPathHolder;

    /**
     * Stores the views as given; bind has already checked each one for null before calling it.
     */
    private ReadmeChangingWithBinding(@NonNull RelativeLayout rootView,
            @NonNull MyTextInputLayout extensionHint, @NonNull TextInputEditText extensionValue,
            @NonNull MyTextInputLayout filenameHint, @NonNull TextInputEditText filenameValue,
            @NonNull TextInputEditText folder, @NonNull MyTextInputLayout folderHint,
            @NonNull MyTextView resizeImageColon, @NonNull TextInputEditText resizeImageHeight,
            @NonNull MyTextInputLayout resizeImageHeightHint,
            @NonNull TextInputEditText resizeImageWidth,
            @NonNull MyTextInputLayout resizeImageWidthHint,
            @NonNull RelativeLayout resizeImageWithPathHolder) {
        this.rootView = rootView;
        this.extensionHint = extensionHint;
        this.extensionValue = extensionValue;
        this.filenameHint = filenameHint;
        this.filenameValue = filenameValue;
        this.folder = folder;
        this.folderHint = folderHint;
        this.resizeImageColon = resizeImageColon;
        this.resizeImageHeight = resizeImageHeight;
        this.resizeImageHeightHint = resizeImageHeightHint;
        this.resizeImageWidth = resizeImageWidth;
        this.resizeImageWidthHint = resizeImageWidthHint;
        this.resizeImageWithPathHolder = resizeImageWithPathHolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in alphabetical order of id, from extension_hint to resize_image_width_hint, and
     * the first null result decides which id the message names. For example, if folder and
     * folder_hint were both absent, folder is reported. rootView must be a RelativeLayout;
     * otherwise the cast after the last lookup throws ClassCastException.
     */
    @NonNull
    public static ReadmeChangingWithBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and falls through to the error path,
        // with id set to the failed lookup.
        missingId: {
            id = R.id.extension_hint;
            MyTextInputLayout extensionHint = ViewBindings.findChildViewById(rootView, id);
            if (extensionHint == null) {
                break missingId;
            }

            id = R.id.extension_value;
            TextInputEditText extensionValue = ViewBindings.findChildViewById(rootView, id);
            if (extensionValue == null) {
                break missingId;
            }

            id = R.id.filename_hint;
            MyTextInputLayout filenameHint = ViewBindings.findChildViewById(rootView, id);
            if (filenameHint == null) {
                break missingId;
            }

            id = R.id.filename_value;
            TextInputEditText filenameValue = ViewBindings.findChildViewById(rootView, id);
            if (filenameValue == null) {
                break missingId;
            }

            id = R.id.folder;
            TextInputEditText folder = ViewBindings.findChildViewById(rootView, id);
            if (folder == null) {
                break missingId;
            }

            id = R.id.folder_hint;
            MyTextInputLayout folderHint = ViewBindings.findChildViewById(rootView, id);
            if (folderHint == null) {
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

            // The root needs no lookup or null check. id keeps the last looked-up value, which
            // does no harm because no break follows.
            RelativeLayout resizeImageWithPathHolder = (RelativeLayout) rootView;

            return new ReadmeChangingWithBinding((RelativeLayout) rootView, extensionHint,
                    extensionValue, filenameHint, filenameValue, folder, folderHint,
                    resizeImageColon, resizeImageHeight, resizeImageHeightHint, resizeImageWidth,
                    resizeImageWidthHint, resizeImageWithPathHolder);
        }
        // Reached only by a break. The int id is turned back into its resource name, for example
        // the resize_image_height entry when that lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses no parent, so the root is neither given layout params by a parent nor attached.
     */
    @NonNull
    public static ReadmeChangingWithBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeChangingWithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, so
        // inflate returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.readme_changing_with, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view can throw after the root has
        // already joined the parent.
        return bind(root);
    }
}
