/*
 * View binding for the action bar title layout, whose root view is itself the TextView, so
 * rootView and actionbarTitle always hold the same object. inflate builds the view detached, adds
 * it to the parent on request, then hands it to bind.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;

public final class ActionbarTitleBinding implements ViewBinding {
    @NonNull
    public final TextView actionbarTitle;
    @NonNull
    private final TextView rootView;

    private ActionbarTitleBinding(@NonNull TextView rootView, @NonNull TextView actionbarTitle) {
        this.rootView = rootView;
        this.actionbarTitle = actionbarTitle;
    }

    @NonNull
    public static ActionbarTitleBinding bind(@NonNull View rootView) {
        // Checked by hand because casting null would succeed and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done here: a root that is not a TextView makes this cast throw
        // ClassCastException.
        TextView actionbarTitle = (TextView) rootView;

        return new ActionbarTitleBinding((TextView) rootView, actionbarTitle);
    }

    @NonNull
    public static ActionbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.actionbar_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
