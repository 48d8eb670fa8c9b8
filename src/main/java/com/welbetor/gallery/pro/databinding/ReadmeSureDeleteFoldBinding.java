/*
 * Binds the readme_sure_delete_fold layout, a RelativeLayout root holding a message text view and
 * a separate warning text view. bind casts the root first, then requires both texts by id, and the
 * constructor keeps them in final fields. The root is exposed both through getRoot and as
 * dialogConfirmDeleteFolderHolder.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadmeSureDeleteFoldBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dialogConfirmDeleteFolderHolder;

    @NonNull
    public final MyTextView message;

    /**
     * This is typed as a plain TextView, unlike message, so only TextView methods are available on
     * it without a cast.
     */
    @NonNull
    public final TextView messageWarning;

    private ReadmeSureDeleteFoldBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogConfirmDeleteFolderHolder, @NonNull MyTextView message,
            @NonNull TextView messageWarning) {
        this.rootView = rootView;
        this.dialogConfirmDeleteFolderHolder = dialogConfirmDeleteFolderHolder;
        this.message = message;
        this.messageWarning = messageWarning;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeSureDeleteFoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeSureDeleteFoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root that bind casts. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.readme_sure_delete_fold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeSureDeleteFoldBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The root is cast before any lookup. A root of another type therefore throws
            // ClassCastException ahead of any missing-id error.
            RelativeLayout dialogConfirmDeleteFolderHolder = (RelativeLayout) rootView;

            id = R.id.message;
            MyTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.message_warning;
            TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageWarning == null) {
                break missingId;
            }

            return new ReadmeSureDeleteFoldBinding((RelativeLayout) rootView,
                    dialogConfirmDeleteFolderHolder, message, messageWarning);
        }
        // If message is found but message_warning is not, id still holds R.id.message_warning and
        // the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
