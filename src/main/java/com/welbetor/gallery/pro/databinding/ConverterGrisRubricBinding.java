/*
 * Holds typed references to the views of the converter_gris_rubric layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and pass its root to bind; callers that
 * already have the root can call bind directly. bind finds every required child in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so an instance that gets
 * built has all of its fields set. The root is returned by getRoot and is also stored as
 * dirHolder, so both refer to one object.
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

public final class ConverterGrisRubricBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as dirHolder, because bind passes the root for
     * both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dirBottomHolder;

    @NonNull
    public final ImageView dirCheck;

    @NonNull
    public final ImageView dirDragHandle;

    @NonNull
    public final RelativeLayout dirDragHandleWrapper;

    /**
     * Not looked up as a child: bind assigns the root view itself to this field.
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
    public final ImageView dirShadowHolder;

    @NonNull
    public final MySquareImageView dirThumbnail;

    @NonNull
    public final TextView photoCnt;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ConverterGrisRubricBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dirBottomHolder, @NonNull ImageView dirCheck,
            @NonNull ImageView dirDragHandle, @NonNull RelativeLayout dirDragHandleWrapper,
            @NonNull RelativeLayout dirHolder, @NonNull ImageView dirLocation,
            @NonNull ImageView dirLock, @NonNull TextView dirName, @NonNull ImageView dirPin,
            @NonNull ImageView dirShadowHolder, @NonNull MySquareImageView dirThumbnail,
            @NonNull TextView photoCnt) {
        this.rootView = rootView;
        this.dirBottomHolder = dirBottomHolder;
        this.dirCheck = dirCheck;
        this.dirDragHandle = dirDragHandle;
        this.dirDragHandleWrapper = dirDragHandleWrapper;
        this.dirHolder = dirHolder;
        this.dirLocation = dirLocation;
        this.dirLock = dirLock;
        this.dirName = dirName;
        this.dirPin = dirPin;
        this.dirShadowHolder = dirShadowHolder;
        this.dirThumbnail = dirThumbnail;
        this.photoCnt = photoCnt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ConverterGrisRubricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is then passed to
     * parent.addView.
     */
    @NonNull
    public static ConverterGrisRubricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout params. It also keeps inflate returning
        // the layout's own root rather than parent, so bind receives the view it expects.
        // Attaching, when asked for, happens separately below.
        View root = inflater.inflate(R.layout.converter_gris_rubric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A lookup that returns null breaks out of the labeled block. Code after the block turns the
     * id of that view into an exception message.
     */
    @NonNull
    public static ConverterGrisRubricBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.dir_bottom_holder;
            LinearLayout dirBottomHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dirBottomHolder == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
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

            id = R.id.dir_shadow_holder;
            ImageView dirShadowHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dirShadowHolder == null) {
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

            // Reached only when all eleven child lookups returned a view.
            return new ConverterGrisRubricBinding((RelativeLayout) rootView, dirBottomHolder,
                    dirCheck, dirDragHandle, dirDragHandleWrapper, dirHolder, dirLocation, dirLock,
                    dirName, dirPin, dirShadowHolder, dirThumbnail, photoCnt);
        }
        // For example, if dir_lock is absent, the four lookups before it succeed and id is left as
        // R.id.dir_lock. The message then ends with the name getResourceName gives for it, in the
        // form package:id/dir_lock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
