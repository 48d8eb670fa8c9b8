/*
 * Binds the rubble_ad layout: a ConstraintLayout root containing a FrameLayout ad container and a
 * progress bar. inflate creates the tree, and bind looks up the container and loader by id, casts
 * the root and builds the instance. containerMain and getRoot return the same view. A missing
 * child id produces an exception naming it.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.gallery.pro.R;

import androidx.viewbinding.ViewBindings;

public final class RubbleAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is resolved by id container_ad and must be a FrameLayout. The lookup result is assigned
     * with that type, so a different view type under that id fails with ClassCastException in
     * bind.
     */
    @NonNull
    public final FrameLayout containerAd;

    @NonNull
    public final ConstraintLayout containerMain;

    @NonNull
    public final ProgressBar loaderAd;

    private RubbleAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerAd,
            @NonNull ConstraintLayout containerMain, @NonNull ProgressBar loaderAd) {
        this.rootView = rootView;
        this.containerAd = containerAd;
        this.containerMain = containerMain;
        this.loaderAd = loaderAd;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RubbleAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RubbleAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true. Inflating unattached keeps the
        // returned view as the layout root that bind expects.
        View root = inflater.inflate(R.layout.rubble_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RubbleAdBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.container_ad;
            FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
            if (containerAd == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so it runs only when container_ad exists;
            // loader_ad is checked after it.
            ConstraintLayout containerMain = (ConstraintLayout) rootView;

            id = R.id.loader_ad;
            ProgressBar loaderAd = ViewBindings.findChildViewById(rootView, id);
            if (loaderAd == null) {
                break missingId;
            }

            return new RubbleAdBinding((ConstraintLayout) rootView, containerAd, containerMain,
                    loaderAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
