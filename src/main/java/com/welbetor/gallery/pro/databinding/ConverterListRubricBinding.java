/*
 * Binds the converter_list_rubric layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the view tree and hands the root to bind. bind checks each required child in turn, stops
 * at the first one that is missing and reports its resource name in a NullPointerException. As a
 * result, a returned binding never holds a null view. getRoot and dirHolder expose the same root
 * object.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MySquareImageView;

import androidx.viewbinding.ViewBindings;

public final class ConverterListRubricBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind also passes the same object in as dirHolder.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dirCheck;

    @NonNull
    public final ImageView dirDragHandle;

    /**
     * This is the root view itself rather than a child found by id.
     */
    @NonNull
    public final RelativeLayout dirHolder;

    @NonNull
    public final LinearLayout dirIconHolder;

    @NonNull
    public final ImageView dirLocation;

    @NonNull
    public final ImageView dirLock;

    @NonNull
    public final TextView dirName;

    @NonNull
    public final TextView dirPath;

    @NonNull
    public final ImageView dirPin;

    @NonNull
    public final MySquareImageView dirThumbnail;

    @NonNull
    public final TextView photoCnt;

    /**
     * Private, so every instance comes from bind with all lookups already verified.
     */
    private ConverterListRubricBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dirCheck,
            @NonNull ImageView dirDragHandle, @NonNull RelativeLayout dirHolder,
            @NonNull LinearLayout dirIconHolder, @NonNull ImageView dirLocation,
            @NonNull ImageView dirLock, @NonNull TextView dirName, @NonNull TextView dirPath,
            @NonNull ImageView dirPin, @NonNull MySquareImageView dirThumbnail,
            @NonNull TextView photoCnt) {
        this.rootView = rootView;
        this.dirCheck = dirCheck;
        this.dirDragHandle = dirDragHandle;
        this.dirHolder = dirHolder;
        this.dirIconHolder = dirIconHolder;
        this.dirLocation = dirLocation;
        this.dirLock = dirLock;
        this.dirName = dirName;
        this.dirPath = dirPath;
        this.dirPin = dirPin;
        this.dirThumbnail = dirThumbnail;
        this.photoCnt = photoCnt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static ConverterListRubricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static ConverterListRubricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false so that inflate returns the layout root instead of
        // parent. parent still provides layout params, and adding the root to it is done by hand
        // below.
        View root = inflater.inflate(R.layout.converter_list_rubric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, and a null result jumps to the exception code after the
     * block. Only the first missing view is reported, even if several are absent.
     */
    @NonNull
    public static ConverterListRubricBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so its value at a break identifies the missing view.
        int id;
        missingId: {
            id = R.id.dir_check;
            ImageView dirCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirCheck == null) {
                break missingId;
            }

            id = R.id.dir_drag_handle;
            ImageView dirDragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirDragHandle == null) {
                break missingId;
            }

            // Casting here throws ClassCastException if the layout root is some other view type.
            RelativeLayout dirHolder = (RelativeLayout) rootView;

            id = R.id.dir_icon_holder;
            LinearLayout dirIconHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dirIconHolder == null) {
                break missingId;
            }

            id = R.id.dir_location;
            ImageView dirLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirLocation == null) {
                break missingId;
            }

            id = R.id.dir_lock;
            ImageView dirLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirLock == null) {
                break missingId;
            }

            id = R.id.dir_name;
            TextView dirName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dirName == null) {
                break missingId;
            }

            id = R.id.dir_path;
            TextView dirPath = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dirPath == null) {
                break missingId;
            }

            id = R.id.dir_pin;
            ImageView dirPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirPin == null) {
                break missingId;
            }

            id = R.id.dir_thumbnail;
            MySquareImageView dirThumbnail = (MySquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirThumbnail == null) {
                break missingId;
            }

            id = R.id.photo_cnt;
            TextView photoCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoCnt == null) {
                break missingId;
            }

            // Only reached once all ten child lookups have returned a view.
            return new ConverterListRubricBinding((RelativeLayout) rootView, dirCheck, dirDragHandle,
                    dirHolder, dirIconHolder, dirLocation, dirLock, dirName, dirPath, dirPin,
                    dirThumbnail, photoCnt);
        }
        // For example, if dir_path is absent, id holds R.id.dir_path when the block is left. The
        // message then ends with its resource name, in the form package:id/dir_path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
