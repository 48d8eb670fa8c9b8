/*
 * Binds the readme_store_as layout: a LinearLayout root with three hint-and-value input pairs for
 * folder, filename and extension. The inflate overloads produce the view tree, and bind resolves
 * the six inputs by id in a fixed order and casts the root. The private constructor stores them as
 * final public fields for callers to read. Lookup stops at the first absent id, so each call
 * reports at most one missing view.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class ReadmeStoreAsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTextInputLayout extensionHint;

    @NonNull
    public final TextInputEditText extensionValue;

    @NonNull
    public final MyTextInputLayout filenameHint;

    @NonNull
    public final TextInputEditText filenameValue;

    @NonNull
    public final MyTextInputLayout folderHint;

    @NonNull
    public final TextInputEditText folderValue;

    /**
     * This is the same object as rootView; no separate child is looked up for it.
     */
    @NonNull
    public final LinearLayout saveAsHolder;

    /**
     * The constructor is private, so instances come only from bind, which passes each looked-up
     * child only after a null check. The parameter order matches the call in bind, so reordering
     * one requires updating the other.
     */
    private ReadmeStoreAsBinding(@NonNull LinearLayout rootView,
            @NonNull MyTextInputLayout extensionHint, @NonNull TextInputEditText extensionValue,
            @NonNull MyTextInputLayout filenameHint, @NonNull TextInputEditText filenameValue,
            @NonNull MyTextInputLayout folderHint, @NonNull TextInputEditText folderValue,
            @NonNull LinearLayout saveAsHolder) {
        this.rootView = rootView;
        this.extensionHint = extensionHint;
        this.extensionValue = extensionValue;
        this.filenameHint = filenameHint;
        this.filenameValue = filenameValue;
        this.folderHint = folderHint;
        this.folderValue = folderValue;
        this.saveAsHolder = saveAsHolder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeStoreAsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it. With
     * false, parent may be null and only affects layout params.
     */
    @NonNull
    public static ReadmeStoreAsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.readme_store_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeStoreAsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The extension pair is checked first. A layout missing both extension_hint and
            // folder_value therefore reports extension_hint.
            id = R.id.extension_hint;
            MyTextInputLayout extensionHint = ViewBindings.findChildViewById(rootView, id);
            if (extensionHint == null) {
                break missingId;
            }

            id = R.id.extension_value;
            TextInputEditText extensionValue = ViewBindings.findChildViewById(rootView, id);
            if (extensionValue == null) {
                break missingId;
            }

            id = R.id.filename_hint;
            MyTextInputLayout filenameHint = ViewBindings.findChildViewById(rootView, id);
            if (filenameHint == null) {
                break missingId;
            }

            id = R.id.filename_value;
            TextInputEditText filenameValue = ViewBindings.findChildViewById(rootView, id);
            if (filenameValue == null) {
                break missingId;
            }

            id = R.id.folder_hint;
            MyTextInputLayout folderHint = ViewBindings.findChildViewById(rootView, id);
            if (folderHint == null) {
                break missingId;
            }

            id = R.id.folder_value;
            TextInputEditText folderValue = ViewBindings.findChildViewById(rootView, id);
            if (folderValue == null) {
                break missingId;
            }

            // The root is cast last, after all six lookups succeed, so a wrong root type only
            // surfaces once every child id is present.
            LinearLayout saveAsHolder = (LinearLayout) rootView;

            return new ReadmeStoreAsBinding((LinearLayout) rootView, extensionHint, extensionValue,
                    filenameHint, filenameValue, folderHint, folderValue, saveAsHolder);
        }
        // id holds the id that failed, and getResourceName turns it into the package:type/entry
        // name. For example, it gives package:id/filename_value when that input is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
