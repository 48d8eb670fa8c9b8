/*
 * View binding for a native ad layout built on the Google Mobile Ads NativeAdView and MediaView.
 * The RelativeLayout root is kept privately as rootView and exposed publicly as LayNative. The
 * other seventeen fields are children that bind must find under the root, checked one by one in
 * declaration order until the first missing one, whose resource name goes into a
 * NullPointerException. inflate creates the layout detached, attaches it to the parent when asked,
 * then runs the same bind checks.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class AdNativeLayoutBinding implements ViewBinding {
    /**
     * Same object as rootView: bind casts the root instead of searching for it, because the child
     * search never returns the root itself.
     */
    @NonNull
    public final RelativeLayout LayNative;
    @NonNull
    public final TextView adAdvertiser;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final TextView adCallToAction;
    @NonNull
    public final TextView adHeadline;
    /**
     * Google Mobile Ads MediaView, the view type the SDK uses for an ad's main image or video.
     */
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final TextView adPrice;
    /**
     * A RatingBar, so the lookup for ad_stars must find that class or its cast throws
     * ClassCastException.
     */
    @NonNull
    public final RatingBar adStars;
    @NonNull
    public final TextView adStore;
    /**
     * The NativeAdView is a descendant of the root, not the root itself, so it is found by id like
     * the other children.
     */
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final RelativeLayout background;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout headline;
    @NonNull
    public final LinearLayout middle;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final TextView secondary;
    /**
     * Private root reached through getRoot; the public LayNative field points to the same view.
     */
    @NonNull
    private final RelativeLayout rootView;

    private AdNativeLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout LayNative, @NonNull TextView adAdvertiser,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull TextView adPrice, @NonNull RatingBar adStars,
            @NonNull TextView adStore, @NonNull NativeAdView adView,
            @NonNull RelativeLayout background, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout content, @NonNull LinearLayout headline,
            @NonNull LinearLayout middle, @NonNull LinearLayout rowTwo,
            @NonNull TextView secondary) {
        this.rootView = rootView;
        this.LayNative = LayNative;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
        this.background = background;
        this.bottomLayout = bottomLayout;
        this.content = content;
        this.headline = headline;
        this.middle = middle;
        this.rowTwo = rowTwo;
        this.secondary = secondary;
    }

    @NonNull
    public static AdNativeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        RelativeLayout LayNative = (RelativeLayout) rootView;

        // id is declared outside the labelled block so the error path after it can still read
        // which id failed.
        int id;
        // Each failed lookup breaks out to the shared error path below, and the block cannot fall
        // through because it ends in a return.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null; for example, with
            // ad_price and secondary both absent, the exception names only ad_price.
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            id = R.id.ad_view;
            // Lookups search every descendant, so ad_view may sit at any depth under the root.
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.background;
            // This generic lookup casts to RelativeLayout on assignment, so a view with this id
            // but of another type fails with ClassCastException rather than reaching the null
            // check.
            RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.headline;
            LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.middle;
            LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.secondary;
            TextView secondary = ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the root itself must be a
            // RelativeLayout for this cast.
            return new AdNativeLayoutBinding((RelativeLayout) rootView, LayNative, adAdvertiser,
                    adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars,
                    adStore, adView, background, bottomLayout, content, headline, middle, rowTwo,
                    secondary);
        }
        // Turns the id of the first missing view into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind
        // expects, while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.ad_native_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout as LayNative.
        return rootView;
    }
}
