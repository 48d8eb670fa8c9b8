/*
 * Gives typed access to the readme_desclaimer layout, a ScrollView root with one required
 * LinearLayout inside it. inflate creates the tree and hands its root to bind. bind finds the
 * LinearLayout by id and throws NullPointerException naming that id when it is absent. The root is
 * exposed twice, through getRoot and propertiesScrollview.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;

import androidx.viewbinding.ViewBindings;

public final class ReadmeDesclaimerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout propertiesHolder;

  @NonNull
  public final ScrollView propertiesScrollview;

  private ReadmeDesclaimerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout propertiesHolder, @NonNull ScrollView propertiesScrollview) {
    this.rootView = rootView;
    this.propertiesHolder = propertiesHolder;
    this.propertiesScrollview = propertiesScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeDesclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeDesclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent, since attachToRoot is false;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.readme_desclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeDesclaimerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.properties_holder;
      LinearLayout propertiesHolder = ViewBindings.findChildViewById(rootView, id);
      if (propertiesHolder == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here.
      ScrollView propertiesScrollview = (ScrollView) rootView;

      return new ReadmeDesclaimerBinding((ScrollView) rootView, propertiesHolder,
          propertiesScrollview);
    }
    // Only one lookup can break out of the block, so id here is always R.id.properties_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
