/*
 * Binds the readme_rating layout, whose root is a RelativeLayout, giving final references to five
 * star ImageViews, two LinearLayouts and two TextViews. Both inflate methods end in bind, which
 * looks up the nine children in a fixed order inside a labeled block. The first lookup that
 * returns null leaves the block with id still set to that view's id, and the method throws a
 * NullPointerException naming it. Otherwise all nine views go to the private constructor.
 */
package com.welbetor.genralpart.databinding;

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

import com.welbetor.genralpart.R;

import androidx.viewbinding.ViewBindings;

public final class ReadmeRatingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The five stars are separate fields, not an array. Code that treats them as a sequence has to
     * list rateStar1 through rateStar5 itself.
     */
    @NonNull
    public final ImageView rateStar1;

    @NonNull
    public final ImageView rateStar2;

    @NonNull
    public final ImageView rateStar3;

    @NonNull
    public final ImageView rateStar4;

    @NonNull
    public final ImageView rateStar5;

    @NonNull
    public final LinearLayout rateStarsHolder;

    @NonNull
    public final LinearLayout rlMain;

    @NonNull
    public final TextView txtRate;

    @NonNull
    public final TextView txtRateUs;

    private ReadmeRatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rateStar1,
            @NonNull ImageView rateStar2, @NonNull ImageView rateStar3, @NonNull ImageView rateStar4,
            @NonNull ImageView rateStar5, @NonNull LinearLayout rateStarsHolder, @NonNull LinearLayout rlMain,
            @NonNull TextView txtRate, @NonNull TextView txtRateUs) {
        this.rootView = rootView;
        this.rateStar1 = rateStar1;
        this.rateStar2 = rateStar2;
        this.rateStar3 = rateStar3;
        this.rateStar4 = rateStar4;
        this.rateStar5 = rateStar5;
        this.rateStarsHolder = rateStarsHolder;
        this.rlMain = rlMain;
        this.txtRate = txtRate;
        this.txtRateUs = txtRateUs;
    }

    /**
     * Returns the RelativeLayout root, narrowing the View type of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflate keeps the returned view as the layout root, which bind
        // casts to RelativeLayout. Attaching happens afterwards through addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.readme_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeRatingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The stars are checked first, in order 1 to 5. If star 3 is missing, id is
            // R.id.rate_star_3 when the block is left, and star 4, star 5 and the later views are
            // not searched.
            id = R.id.rate_star_1;
            ImageView rateStar1 = ViewBindings.findChildViewById(rootView, id);
            if (rateStar1 == null) {
                break missingId;
            }

            id = R.id.rate_star_2;
            ImageView rateStar2 = ViewBindings.findChildViewById(rootView, id);
            if (rateStar2 == null) {
                break missingId;
            }

            id = R.id.rate_star_3;
            ImageView rateStar3 = ViewBindings.findChildViewById(rootView, id);
            if (rateStar3 == null) {
                break missingId;
            }

            id = R.id.rate_star_4;
            ImageView rateStar4 = ViewBindings.findChildViewById(rootView, id);
            if (rateStar4 == null) {
                break missingId;
            }

            id = R.id.rate_star_5;
            ImageView rateStar5 = ViewBindings.findChildViewById(rootView, id);
            if (rateStar5 == null) {
                break missingId;
            }

            id = R.id.rate_stars_holder;
            LinearLayout rateStarsHolder = ViewBindings.findChildViewById(rootView, id);
            if (rateStarsHolder == null) {
                break missingId;
            }

            id = R.id.rl_main;
            LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.txt_rate;
            TextView txtRate = ViewBindings.findChildViewById(rootView, id);
            if (txtRate == null) {
                break missingId;
            }

            id = R.id.txt_rate_us;
            TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
            if (txtRateUs == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException when bind gets a view that is not a
            // RelativeLayout, even after every child was found.
            return new ReadmeRatingBinding((RelativeLayout) rootView, rateStar1, rateStar2, rateStar3, rateStar4,
                    rateStar5, rateStarsHolder, rlMain, txtRate, txtRateUs);
        }
        // Only a break reaches this line. getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
