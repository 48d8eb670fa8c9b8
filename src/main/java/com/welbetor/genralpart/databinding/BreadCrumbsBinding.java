/*
 * View binding for the breadcrumb layout, whose root is itself a MyTextView, so rootView and
 * breadcrumbText hold the same object. inflate creates the view detached, attaches it on request
 * and passes it to bind, which only checks for null and casts.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;

public final class BreadCrumbsBinding implements ViewBinding {
    @NonNull
    public final MyTextView breadcrumbText;
    @NonNull
    private final MyTextView rootView;

    private BreadCrumbsBinding(@NonNull MyTextView rootView, @NonNull MyTextView breadcrumbText) {
        this.rootView = rootView;
        this.breadcrumbText = breadcrumbText;
    }

    @NonNull
    public static BreadCrumbsBinding bind(@NonNull View rootView) {
        // Checked by hand because a null root would otherwise pass the cast and yield null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class makes this cast throw ClassCastException.
        MyTextView breadcrumbText = (MyTextView) rootView;

        return new BreadCrumbsBinding((MyTextView) rootView, breadcrumbText);
    }

    @NonNull
    public static BreadCrumbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreadCrumbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bread_crumbs, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public MyTextView getRoot() {
        return this.rootView;
    }
}
