/*
 * Wraps the readme_static_ratio layout and exposes its views as final fields: a RelativeLayout
 * root, width and height text inputs, their hint layouts and a colon text view. The inflate
 * overloads build the view tree and hand it to bind. bind finds every child by id, casts the root
 * and passes all the views to the private constructor, and callers then read the fields directly.
 * Nothing changes after construction. A layout that lacks any required id fails in bind with an
 * exception naming that id.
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

public final class ReadmeStaticRatioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyTextView aspectRatioColon;

    @NonNull
    public final TextInputEditText aspectRatioHeight;

    @NonNull
    public final MyTextInputLayout aspectRatioHeightHint;

    /**
     * This is the same object as rootView, because bind casts the root itself into it instead of
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout aspectRatioHolder;

    @NonNull
    public final TextInputEditText aspectRatioWidth;

    @NonNull
    public final MyTextInputLayout aspectRatioWidthHint;

    private ReadmeStaticRatioBinding(@NonNull RelativeLayout rootView,
            @NonNull MyTextView aspectRatioColon, @NonNull TextInputEditText aspectRatioHeight,
            @NonNull MyTextInputLayout aspectRatioHeightHint,
            @NonNull RelativeLayout aspectRatioHolder,
            @NonNull TextInputEditText aspectRatioWidth,
            @NonNull MyTextInputLayout aspectRatioWidthHint) {
        this.rootView = rootView;
        this.aspectRatioColon = aspectRatioColon;
        this.aspectRatioHeight = aspectRatioHeight;
        this.aspectRatioHeightHint = aspectRatioHeightHint;
        this.aspectRatioHolder = aspectRatioHolder;
        this.aspectRatioWidth = aspectRatioWidth;
        this.aspectRatioWidthHint = aspectRatioWidthHint;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeStaticRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeStaticRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means the parent only supplies layout params. The returned
        // view is then the layout's own root rather than the parent, which bind needs so it can
        // cast it.
        View root = inflater.inflate(R.layout.readme_static_ratio, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeStaticRatioBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.aspect_ratio_colon;
            MyTextView aspectRatioColon = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioColon == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_height;
            TextInputEditText aspectRatioHeight = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioHeight == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_height_hint;
            MyTextInputLayout aspectRatioHeightHint = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioHeightHint == null) {
                break missingId;
            }

            // The root is cast only after the first three lookups succeed. A layout missing one of
            // those ids therefore reports the missing id before any ClassCastException from a root
            // that is not a RelativeLayout.
            RelativeLayout aspectRatioHolder = (RelativeLayout) rootView;

            id = R.id.aspect_ratio_width;
            TextInputEditText aspectRatioWidth = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioWidth == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_width_hint;
            MyTextInputLayout aspectRatioWidthHint = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioWidthHint == null) {
                break missingId;
            }

            return new ReadmeStaticRatioBinding((RelativeLayout) rootView, aspectRatioColon,
                    aspectRatioHeight, aspectRatioHeightHint, aspectRatioHolder, aspectRatioWidth,
                    aspectRatioWidthHint);
        }
        // This is reached only through a break, and id still holds the last id tried. For example,
        // if aspect_ratio_height were absent, the message would end with its full resource name in
        // package:id/aspect_ratio_height form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
