/*
 * Binds one media grid cell layout to typed fields: favourite icon, file type label, check mark,
 * name label and square thumbnail, inside a RelativeLayout root. inflate creates the view tree and
 * gives its root to bind. bind finds each child by id and throws a NullPointerException naming the
 * first one missing. Unlike the other bindings shown, the root and its mediaItemHolder alias are a
 * RelativeLayout rather than a ConstraintLayout.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MySquareImageView;

import androidx.viewbinding.ViewBindings;

public final class ConverterDigitalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final TextView fileType;

    /**
     * Holds the root itself, so it equals getRoot().
     */
    @NonNull
    public final RelativeLayout mediaItemHolder;

    @NonNull
    public final ImageView mediumCheck;

    @NonNull
    public final TextView mediumName;

    @NonNull
    public final MySquareImageView mediumThumbnail;

    private ConverterDigitalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView favorite,
            @NonNull TextView fileType, @NonNull RelativeLayout mediaItemHolder,
            @NonNull ImageView mediumCheck, @NonNull TextView mediumName,
            @NonNull MySquareImageView mediumThumbnail) {
        this.rootView = rootView;
        this.favorite = favorite;
        this.fileType = fileType;
        this.mediaItemHolder = mediaItemHolder;
        this.mediumCheck = mediumCheck;
        this.mediumName = mediumName;
        this.mediumThumbnail = mediumThumbnail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConverterDigitalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the cell comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConverterDigitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the cell root; it is added to parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.converter_digital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConverterDigitalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Children are checked favourite, file type, check, name, thumbnail; the first absent
            // one decides the reported id.
            id = R.id.favorite;
            ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.file_type;
            TextView fileType = ViewBindings.findChildViewById(rootView, id);
            if (fileType == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, but only
            // after favourite and file type were found.
            RelativeLayout mediaItemHolder = (RelativeLayout) rootView;

            id = R.id.medium_check;
            ImageView mediumCheck = ViewBindings.findChildViewById(rootView, id);
            if (mediumCheck == null) {
                break missingId;
            }

            id = R.id.medium_name;
            TextView mediumName = ViewBindings.findChildViewById(rootView, id);
            if (mediumName == null) {
                break missingId;
            }

            id = R.id.medium_thumbnail;
            // findChildViewById casts to MySquareImageView from the variable type, so a plain
            // ImageView under this id throws ClassCastException rather than returning null.
            MySquareImageView mediumThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (mediumThumbnail == null) {
                break missingId;
            }

            return new ConverterDigitalBinding((RelativeLayout) rootView, favorite, fileType,
                    mediaItemHolder, mediumCheck, mediumName, mediumThumbnail);
        }
        // Reached after a break; if only medium_name is absent, id holds R.id.medium_name and its
        // resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
