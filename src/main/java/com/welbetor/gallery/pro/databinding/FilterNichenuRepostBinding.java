/*
 * Binds the filter_nichenu_repost layout, a RelativeLayout root holding one required list,
 * bottom_actions_filter_list. inflate ends in bind, which returns the binding or throws naming the
 * missing list id; bottomActionsFilterWrapper is the root itself.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FilterNichenuRepostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView bottomActionsFilterList;

  @NonNull
  public final RelativeLayout bottomActionsFilterWrapper;

  private FilterNichenuRepostBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRecyclerView bottomActionsFilterList,
      @NonNull RelativeLayout bottomActionsFilterWrapper) {
    this.rootView = rootView;
    this.bottomActionsFilterList = bottomActionsFilterList;
    this.bottomActionsFilterWrapper = bottomActionsFilterWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNichenuRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNichenuRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_nichenu_repost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNichenuRepostBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the failure message is built and thrown
    // inline.
    int id = R.id.bottom_actions_filter_list;
    MyRecyclerView bottomActionsFilterList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (bottomActionsFilterList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root doubles as the wrapper, so a root that is not a RelativeLayout fails here with
    // ClassCastException.
    RelativeLayout bottomActionsFilterWrapper = (RelativeLayout) rootView;

    // Both RelativeLayout arguments are the same object.
    return new FilterNichenuRepostBinding((RelativeLayout) rootView, bottomActionsFilterList,
        bottomActionsFilterWrapper);
  }
}
