/*
 * Binds the readme_radio_team layout, a ScrollView root holding a RadioGroup, and exposes both as
 * final fields. Both inflate methods end in bind. Since bind needs only one lookup, a missing
 * group throws at once with its resource name, without a labeled block.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;

import androidx.viewbinding.ViewBindings;

public final class ReadmeRadioTeamBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioGroup dialogRadioGroup;

    @NonNull
    public final ScrollView dialogRadioHolder;

    private ReadmeRadioTeamBinding(@NonNull ScrollView rootView, @NonNull RadioGroup dialogRadioGroup,
            @NonNull ScrollView dialogRadioHolder) {
        this.rootView = rootView;
        this.dialogRadioGroup = dialogRadioGroup;
        this.dialogRadioHolder = dialogRadioHolder;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeRadioTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeRadioTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching gives the root layout params for that parent and
        // makes inflate return the root. A true attachToParent with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.readme_radio_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeRadioTeamBinding bind(@NonNull View rootView) {
        int id = R.id.dialog_radio_group;
        RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
        if (dialogRadioGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No lookup here: dialogRadioHolder is the root cast to ScrollView, the same object that
        // getRoot returns. A root of any other type throws ClassCastException.
        ScrollView dialogRadioHolder = (ScrollView) rootView;

        return new ReadmeRadioTeamBinding((ScrollView) rootView, dialogRadioGroup, dialogRadioHolder);
    }
}
