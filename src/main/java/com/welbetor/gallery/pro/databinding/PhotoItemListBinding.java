/*
 * Binds the photo_item_list layout, a RelativeLayout root that is also exposed as mediaItemHolder,
 * with five children found by ID: favorite, file_type, medium_check, medium_name and
 * medium_thumbnail. bind checks them in that order and either returns a fully populated binding or
 * throws a NullPointerException naming the first absent ID.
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

public final class PhotoItemListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final TextView fileType;

    /**
     * Same object as rootView, assigned by casting the root in bind.
     */
    @NonNull
    public final RelativeLayout mediaItemHolder;

    @NonNull
    public final ImageView mediumCheck;

    @NonNull
    public final TextView mediumName;

    /**
     * Typed as MySquareImageView, so the view with ID medium_thumbnail must be that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final MySquareImageView mediumThumbnail;

    /**
     * Private, so the only way in is bind once all five lookups have passed.
     */
    private PhotoItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView favorite,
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

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params are not resolved and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching goes through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.photo_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemListBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress for the error message.
        int id;
        missingId: {
            id = R.id.favorite;
            ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.file_type;
            TextView fileType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileType == null) {
                break missingId;
            }

            // Taken from the root directly because the child search skips the root itself; nothing
            // can fail here.
            RelativeLayout mediaItemHolder = (RelativeLayout) rootView;

            id = R.id.medium_check;
            ImageView mediumCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediumCheck == null) {
                break missingId;
            }

            id = R.id.medium_name;
            TextView mediumName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mediumName == null) {
                break missingId;
            }

            id = R.id.medium_thumbnail;
            MySquareImageView mediumThumbnail = (MySquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediumThumbnail == null) {
                break missingId;
            }

            return new PhotoItemListBinding((RelativeLayout) rootView, favorite, fileType,
                    mediaItemHolder, mediumCheck, mediumName, mediumThumbnail);
        }
        // Example: if medium_check is absent but favorite and file_type exist, id is
        // R.id.medium_check here and its full resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
