/*
 * Binds the layout_media_load_error layout, whose root is a single TextView, so getRoot and
 * errorMessage return the same object; inflate builds the view and hands it to bind, which other
 * bindings also call directly on an embedded copy of this layout.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;

public final class LayoutMediaLoadErrorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView errorMessage;

    private LayoutMediaLoadErrorBinding(@NonNull TextView rootView, @NonNull TextView errorMessage) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMediaLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMediaLoadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false so the root gets layout params matching the
        // parent, and attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_media_load_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMediaLoadErrorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView errorMessage = (TextView) rootView;

        return new LayoutMediaLoadErrorBinding((TextView) rootView, errorMessage);
    }
}
