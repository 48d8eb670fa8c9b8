/*
 * View binding for the banner ad layout: a RelativeLayout root, also exposed as LayBanner,
 * containing the LinearLayout banner_adView. bind casts the root, then requires the LinearLayout
 * child, and throws with the missing id's resource name if that child is absent. inflate creates
 * the view detached, adds it to the parent on request and binds it.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;

import androidx.viewbinding.ViewBindings;

public final class AdBannerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bannerAdView;
    /**
     * Public alias of the private rootView; both refer to the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout LayBanner;
    @NonNull
    private final RelativeLayout rootView;

    private AdBannerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout LayBanner,
                                  @NonNull LinearLayout bannerAdView) {
        this.rootView = rootView;
        this.LayBanner = LayBanner;
        this.bannerAdView = bannerAdView;
    }

    @NonNull
    public static AdBannerLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        RelativeLayout LayBanner = (RelativeLayout) rootView;

        int id;
        // There is only one required child, so the single break path always reports banner_adView.
        missingId:
        {
            id = R.id.banner_adView;
            // The search covers descendants of the root, not the root view itself.
            LinearLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            return new AdBannerLayoutBinding((RelativeLayout) rootView, LayBanner, bannerAdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is needed only when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.ad_banner_layout, parent, false);
        if (attachToParent) {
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
