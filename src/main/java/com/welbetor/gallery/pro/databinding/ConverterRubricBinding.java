/*
 * Gives typed access to the views of the converter_rubric layout, whose root is a RelativeLayout.
 * inflate builds the view tree and passes its root to bind. bind resolves each required child by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find. A
 * binding is therefore only created once every view has been found. dirHolder and getRoot both
 * yield the root view.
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

public final class ConverterRubricBinding implements ViewBinding {
    /**
     * Returned by getRoot and also passed to the constructor as dirHolder.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dirCheck;

    @NonNull
    public final ImageView dirDragHandle;

    @NonNull
    public final RelativeLayout dirDragHandleWrapper;

    /**
     * Set from the root view itself, not from a lookup.
     */
    @NonNull
    public final RelativeLayout dirHolder;

    @NonNull
    public final ImageView dirLocation;

    @NonNull
    public final ImageView dirLock;

    @NonNull
    public final TextView dirName;

    @NonNull
    public final ImageView dirPin;

    @NonNull
    public final MySquareImageView dirThumbnail;

    @NonNull
    public final TextView photoCnt;

    /**
     * Private, so instances come only from bind once all views are confirmed present.
     */
    private ConverterRubricBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dirCheck,
            @NonNull ImageView dirDragHandle, @NonNull RelativeLayout dirDragHandleWrapper,
            @NonNull RelativeLayout dirHolder, @NonNull ImageView dirLocation,
            @NonNull ImageView dirLock, @NonNull TextView dirName, @NonNull ImageView dirPin,
            @NonNull MySquareImageView dirThumbnail, @NonNull TextView photoCnt) {
        this.rootView = rootView;
        this.dirCheck = dirCheck;
        this.dirDragHandle = dirDragHandle;
        this.dirDragHandleWrapper = dirDragHandleWrapper;
        this.dirHolder = dirHolder;
        this.dirLocation = dirLocation;
        this.dirLock = dirLock;
        this.dirName = dirName;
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
     * Inflates with no parent: the root gets no container layout params and stays detached.
     */
    @NonNull
    public static ConverterRubricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent has to be non-null, because parent.addView is called
     * with the root.
     */
    @NonNull
    public static ConverterRubricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the layout root as the return value while still using parent
        // for layout params. The root is added to parent separately below.
        View root = inflater.inflate(R.layout.converter_rubric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each missing child breaks out of the labeled block. After the block, the id left in id
     * becomes the exception message.
     */
    @NonNull
    public static ConverterRubricBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that it names the view that failed.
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

            id = R.id.dir_drag_handle_wrapper;
            RelativeLayout dirDragHandleWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (dirDragHandleWrapper == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            RelativeLayout dirHolder = (RelativeLayout) rootView;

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

            // Runs only after all nine child lookups have found a view.
            return new ConverterRubricBinding((RelativeLayout) rootView, dirCheck, dirDragHandle,
                    dirDragHandleWrapper, dirHolder, dirLocation, dirLock, dirName, dirPin,
                    dirThumbnail, photoCnt);
        }
        // For example, if photo_cnt is absent, every earlier lookup succeeds and id is
        // R.id.photo_cnt. The message ends with its resource name, in the form
        // package:id/photo_cnt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
