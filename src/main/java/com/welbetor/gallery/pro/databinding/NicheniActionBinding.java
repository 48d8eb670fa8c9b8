/*
 * Holds typed references to the views of the nicheni_action layout: a ConstraintLayout root,
 * fifteen ImageViews with bottom_ IDs, an inner ConstraintLayout and a RelativeLayout. Callers
 * either inflate the layout, which ends in bind, or call bind on a view already inflated from it.
 * bind casts the root, then looks up each child by ID in a fixed order and builds the binding only
 * when all seventeen are found. The first lookup that fails stops the search and is reported by
 * resource name in a NullPointerException, so a binding never holds a null view.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.gallery.pro.R;

import androidx.viewbinding.ViewBindings;

public final class NicheniActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills it by casting the root, since child lookup skips the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout bottomActionsWrapper;

    /**
     * This and the other ImageView fields are found among the root's descendants by ID in bind;
     * the field order here matches the lookup order there.
     */
    @NonNull
    public final ImageView bottomChangeOrientation;

    @NonNull
    public final ImageView bottomCopy;

    @NonNull
    public final ImageView bottomDelete;

    @NonNull
    public final ImageView bottomEdit;

    @NonNull
    public final ImageView bottomFavorite;

    @NonNull
    public final ImageView bottomMove;

    @NonNull
    public final ImageView bottomProperties;

    @NonNull
    public final ImageView bottomRename;

    @NonNull
    public final ImageView bottomResize;

    @NonNull
    public final ImageView bottomRotate;

    @NonNull
    public final ImageView bottomSetAs;

    @NonNull
    public final ImageView bottomShare;

    @NonNull
    public final ImageView bottomShowOnMap;

    @NonNull
    public final ImageView bottomSlideshow;

    @NonNull
    public final ImageView bottomToggleFileVisibility;

    @NonNull
    public final ConstraintLayout constraint1;

    @NonNull
    public final RelativeLayout layBanner;

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private NicheniActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomActionsWrapper, @NonNull ImageView bottomChangeOrientation,
            @NonNull ImageView bottomCopy, @NonNull ImageView bottomDelete, @NonNull ImageView bottomEdit,
            @NonNull ImageView bottomFavorite, @NonNull ImageView bottomMove,
            @NonNull ImageView bottomProperties, @NonNull ImageView bottomRename,
            @NonNull ImageView bottomResize, @NonNull ImageView bottomRotate,
            @NonNull ImageView bottomSetAs, @NonNull ImageView bottomShare,
            @NonNull ImageView bottomShowOnMap, @NonNull ImageView bottomSlideshow,
            @NonNull ImageView bottomToggleFileVisibility, @NonNull ConstraintLayout constraint1,
            @NonNull RelativeLayout layBanner) {
        this.rootView = rootView;
        this.bottomActionsWrapper = bottomActionsWrapper;
        this.bottomChangeOrientation = bottomChangeOrientation;
        this.bottomCopy = bottomCopy;
        this.bottomDelete = bottomDelete;
        this.bottomEdit = bottomEdit;
        this.bottomFavorite = bottomFavorite;
        this.bottomMove = bottomMove;
        this.bottomProperties = bottomProperties;
        this.bottomRename = bottomRename;
        this.bottomResize = bottomResize;
        this.bottomRotate = bottomRotate;
        this.bottomSetAs = bottomSetAs;
        this.bottomShare = bottomShare;
        this.bottomShowOnMap = bottomShowOnMap;
        this.bottomSlideshow = bottomSlideshow;
        this.bottomToggleFileVisibility = bottomToggleFileVisibility;
        this.constraint1 = constraint1;
        this.layBanner = layBanner;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NicheniActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot resolve layout params for the root, and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NicheniActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater only uses parent to build layout params; attaching,
        // if requested, happens through addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.nicheni_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NicheniActionBinding bind(@NonNull View rootView) {
        // The root view itself is the bottom actions wrapper.
        ConstraintLayout bottomActionsWrapper = (ConstraintLayout) rootView;
        // Holds the ID being looked up, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; the block itself
        // ends in return, so the throw runs only after a break.
        missingId: {
            id = R.id.bottom_change_orientation;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // the first match or null; a match of the wrong class throws ClassCastException at the
            // cast rather than breaking.
            ImageView bottomChangeOrientation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChangeOrientation == null) {
                break missingId;
            }

            id = R.id.bottom_copy;
            ImageView bottomCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // Example: if bottom_copy and lay_banner are both absent, the block breaks here with
            // id equal to R.id.bottom_copy, so only bottom_copy is reported and no later lookup
            // runs.
            if (bottomCopy == null) {
                break missingId;
            }

            id = R.id.bottom_delete;
            ImageView bottomDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomDelete == null) {
                break missingId;
            }

            id = R.id.bottom_edit;
            ImageView bottomEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomEdit == null) {
                break missingId;
            }

            id = R.id.bottom_favorite;
            ImageView bottomFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomFavorite == null) {
                break missingId;
            }

            id = R.id.bottom_move;
            ImageView bottomMove = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomMove == null) {
                break missingId;
            }

            id = R.id.bottom_properties;
            ImageView bottomProperties = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomProperties == null) {
                break missingId;
            }

            id = R.id.bottom_rename;
            ImageView bottomRename = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomRename == null) {
                break missingId;
            }

            id = R.id.bottom_resize;
            ImageView bottomResize = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomResize == null) {
                break missingId;
            }

            id = R.id.bottom_rotate;
            ImageView bottomRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomRotate == null) {
                break missingId;
            }

            id = R.id.bottom_set_as;
            ImageView bottomSetAs = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSetAs == null) {
                break missingId;
            }

            id = R.id.bottom_share;
            ImageView bottomShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomShare == null) {
                break missingId;
            }

            id = R.id.bottom_show_on_map;
            ImageView bottomShowOnMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomShowOnMap == null) {
                break missingId;
            }

            id = R.id.bottom_slideshow;
            ImageView bottomSlideshow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSlideshow == null) {
                break missingId;
            }

            id = R.id.bottom_toggle_file_visibility;
            ImageView bottomToggleFileVisibility = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomToggleFileVisibility == null) {
                break missingId;
            }

            id = R.id.constraint1;
            // Unlike the lookups above, this one expects a ConstraintLayout somewhere below the
            // root.
            ConstraintLayout constraint1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraint1 == null) {
                break missingId;
            }

            id = R.id.lay_banner;
            // Last lookup; getting past it means all seventeen children were found.
            RelativeLayout layBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layBanner == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as bottomActionsWrapper.
            return new NicheniActionBinding((ConstraintLayout) rootView, bottomActionsWrapper,
                    bottomChangeOrientation, bottomCopy, bottomDelete, bottomEdit, bottomFavorite,
                    bottomMove, bottomProperties, bottomRename, bottomResize, bottomRotate,
                    bottomSetAs, bottomShare, bottomShowOnMap, bottomSlideshow,
                    bottomToggleFileVisibility, constraint1, layBanner);
        }
        // Turns the int ID into its full package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled by exception, never by a null field, so callers get a
        // complete binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
