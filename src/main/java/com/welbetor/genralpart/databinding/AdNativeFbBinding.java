/*
 * View binding for a native ad layout that mixes the Facebook Audience Network SDK's MediaView
 * with plain Android views. bind resolves ten required children in a fixed order, stops at the
 * first one missing and throws a NullPointerException that names its resource. It builds the
 * binding only when all ten are found. inflate creates the layout detached from any parent,
 * attaches it on request, then binds it, so every binding from inflate has passed the same checks.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.MediaView;
import com.welbetor.genralpart.R;

import androidx.viewbinding.ViewBindings;

public final class AdNativeFbBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final LinearLayout bottomView;
    @NonNull
    public final TextView nativeAdBody;
    @NonNull
    public final TextView nativeAdCallToAction;
    /**
     * Icon and main media both use the Facebook SDK's MediaView rather than an ImageView, so the
     * assignments inside bind expect that class in the layout.
     */
    @NonNull
    public final MediaView nativeAdIcon;
    @NonNull
    public final MediaView nativeAdMedia;
    @NonNull
    public final TextView nativeAdSocialContext;
    @NonNull
    public final TextView nativeAdSponsoredLabel;
    @NonNull
    public final TextView nativeAdTitle;
    @NonNull
    public final LinearLayout topView;
    /**
     * The root RelativeLayout stays private and is reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    private AdNativeFbBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout bottomView,
            @NonNull TextView nativeAdBody, @NonNull TextView nativeAdCallToAction,
            @NonNull MediaView nativeAdIcon, @NonNull MediaView nativeAdMedia,
            @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
            @NonNull TextView nativeAdTitle, @NonNull LinearLayout topView) {
        this.rootView = rootView;
        this.adChoicesContainer = adChoicesContainer;
        this.bottomView = bottomView;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
        this.topView = topView;
    }

    @NonNull
    public static AdNativeFbBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // One labelled block serves all ten lookups; each break leaves id set to the id just
        // tried, which the error message then names.
        missingId:
        {
            // Lookups search the root's descendants in this order, so when several views are
            // missing only the first is reported; for example, a missing body and a missing title
            // give an error for native_ad_body.
            id = R.id.ad_choices_container;
            LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.native_ad_body;
            TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBody == null) {
                break missingId;
            }

            id = R.id.native_ad_call_to_action;
            TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.native_ad_icon;
            // The generic lookup casts to the assigned type, so a view with this id but of another
            // class throws ClassCastException here.
            MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdIcon == null) {
                break missingId;
            }

            id = R.id.native_ad_media;
            MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMedia == null) {
                break missingId;
            }

            id = R.id.native_ad_social_context;
            TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSocialContext == null) {
                break missingId;
            }

            id = R.id.native_ad_sponsored_label;
            TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSponsoredLabel == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            id = R.id.top_view;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views; the root cast requires a
            // RelativeLayout.
            return new AdNativeFbBinding((RelativeLayout) rootView, adChoicesContainer, bottomView,
                    nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia,
                    nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle, topView);
        }
        // Resolves the id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdNativeFbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdNativeFbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attachToRoot argument keeps the returned view as the layout root that bind
        // expects, while parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.ad_native_fb, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
