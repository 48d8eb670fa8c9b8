/*
 * Binds the converter_trickel_filter layout, whose root is a RelativeLayout, to a label TextView
 * and a thumbnail ImageView. inflate creates the views and hands the root to bind. bind takes the
 * root as editorFilterItemHolder and looks up the two children by id, throwing a
 * NullPointerException that names the first id it does not find.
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

import androidx.viewbinding.ViewBindings;

public final class ConverterTrickelFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root instead of searching for it.
     */
    @NonNull
    public final RelativeLayout editorFilterItemHolder;

    @NonNull
    public final TextView editorFilterItemLabel;

    @NonNull
    public final ImageView editorFilterItemThumbnail;

    private ConverterTrickelFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout editorFilterItemHolder, @NonNull TextView editorFilterItemLabel,
            @NonNull ImageView editorFilterItemThumbnail) {
        this.rootView = rootView;
        this.editorFilterItemHolder = editorFilterItemHolder;
        this.editorFilterItemLabel = editorFilterItemLabel;
        this.editorFilterItemThumbnail = editorFilterItemThumbnail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConverterTrickelFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true, because parent.addView is then called.
     */
    @NonNull
    public static ConverterTrickelFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the layout root rather than parent, which is what
        // bind needs. Attaching is done afterwards.
        View root = inflater.inflate(R.layout.converter_trickel_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The label is looked up before the thumbnail. If the label is missing, that id is the one
     * reported even when the thumbnail is also absent.
     */
    @NonNull
    public static ConverterTrickelFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast throws ClassCastException if the layout root is not a RelativeLayout. This
            // happens before any child lookup.
            RelativeLayout editorFilterItemHolder = (RelativeLayout) rootView;

            id = R.id.editor_filter_item_label;
            TextView editorFilterItemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editorFilterItemLabel == null) {
                break missingId;
            }

            id = R.id.editor_filter_item_thumbnail;
            ImageView editorFilterItemThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editorFilterItemThumbnail == null) {
                break missingId;
            }

            return new ConverterTrickelFilterBinding((RelativeLayout) rootView,
                    editorFilterItemHolder, editorFilterItemLabel, editorFilterItemThumbnail);
        }
        // For example, if only the thumbnail is absent, id holds R.id.editor_filter_item_thumbnail
        // here, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
