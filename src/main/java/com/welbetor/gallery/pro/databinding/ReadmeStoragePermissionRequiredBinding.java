/*
 * Binds the readme_storage_permission_required layout, a ScrollView root holding a single message
 * text view, to typed fields. inflate builds the tree, and bind checks for the message child and
 * then stores the root under two names. A missing message id ends in an exception naming it.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadmeStoragePermissionRequiredBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MyTextView message;

    /**
     * This is the same object as the root view, since bind casts rootView into it.
     */
    @NonNull
    public final ScrollView messageScrollview;

    private ReadmeStoragePermissionRequiredBinding(@NonNull ScrollView rootView,
            @NonNull MyTextView message, @NonNull ScrollView messageScrollview) {
        this.rootView = rootView;
        this.message = message;
        this.messageScrollview = messageScrollview;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeStoragePermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeStoragePermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root so bind can cast it. The parent,
        // if any, only supplies layout params.
        View root = inflater.inflate(R.layout.readme_storage_permission_required, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeStoragePermissionRequiredBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.message;
            MyTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The cast comes after the message lookup. A ClassCastException therefore arises only
            // when the root has a message child but is not a ScrollView.
            ScrollView messageScrollview = (ScrollView) rootView;

            return new ReadmeStoragePermissionRequiredBinding((ScrollView) rootView, message,
                    messageScrollview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
