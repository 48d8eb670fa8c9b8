/*
 * View binding for the app lock layout: a ConstraintLayout root holding one ViewPager2. bind finds
 * the pager under the root by id and throws if it is missing. inflate builds the layout detached,
 * adds it to the parent on request, then binds it.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.welbetor.genralpart.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAppLockBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAppLockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAppLockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block gives every failed lookup one shared error exit, with id left holding
        // the id that failed.
        missingId: {
            id = R.id.view_pager;
            // findChildViewById searches the root's descendants, not the root itself.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Passing a root that is not a ConstraintLayout makes this cast throw
            // ClassCastException.
            return new ActivityAppLockBinding((ConstraintLayout) rootView, viewPager);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
