/*
 * Binds the thumbnail_section layout, whose root is itself a MyTextView with no children to look
 * up. bind only null-checks and casts the root, storing the same view as both rootView and
 * thumbnailSection.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyTextView;

public final class ThumbnailSectionBinding implements ViewBinding {
    @NonNull
    private final MyTextView rootView;

    @NonNull
    public final MyTextView thumbnailSection;

    private ThumbnailSectionBinding(@NonNull MyTextView rootView,
            @NonNull MyTextView thumbnailSection) {
        this.rootView = rootView;
        this.thumbnailSection = thumbnailSection;
    }

    @NonNull
    @Override
    public MyTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.thumbnail_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbnailSectionBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        MyTextView thumbnailSection = (MyTextView) rootView;
        return new ThumbnailSectionBinding((MyTextView) rootView, thumbnailSection);
    }
}
