/*
 * Gives typed access to the views of the event_styling layout: the CoordinatorLayout root, a
 * toolbar, a nested scroll view, a LinearLayout holder, a RelativeLayout theme holder with its two
 * MyTextViews, and a RelativeLayout named layBanner. Both inflate overloads end in bind. bind
 * casts the root, then looks up each of the seven children by id in a fixed order. The first
 * lookup that returns null stops the search, and a NullPointerException is thrown naming that id.
 * rootView and customizationCoordinator end up as one object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventStylingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind uses the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout customizationCoordinator;

  @NonNull
  public final LinearLayout customizationHolder;

  @NonNull
  public final NestedScrollView customizationNestedScrollview;

  @NonNull
  public final MyTextView customizationTheme;

  @NonNull
  public final RelativeLayout customizationThemeHolder;

  @NonNull
  public final MyTextView customizationThemeLabel;

  @NonNull
  public final MaterialToolbar customizationToolbar;

  @NonNull
  public final RelativeLayout layBanner;

  private EventStylingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout customizationCoordinator,
      @NonNull LinearLayout customizationHolder,
      @NonNull NestedScrollView customizationNestedScrollview,
      @NonNull MyTextView customizationTheme,
      @NonNull RelativeLayout customizationThemeHolder,
      @NonNull MyTextView customizationThemeLabel,
      @NonNull MaterialToolbar customizationToolbar, @NonNull RelativeLayout layBanner) {
    this.rootView = rootView;
    this.customizationCoordinator = customizationCoordinator;
    this.customizationHolder = customizationHolder;
    this.customizationNestedScrollview = customizationNestedScrollview;
    this.customizationTheme = customizationTheme;
    this.customizationThemeHolder = customizationThemeHolder;
    this.customizationThemeLabel = customizationThemeLabel;
    this.customizationToolbar = customizationToolbar;
    this.layBanner = layBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventStylingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventStylingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and attaching is done separately below. If
    // attachToParent is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.event_styling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventStylingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any child is
      // searched for.
      CoordinatorLayout customizationCoordinator = (CoordinatorLayout) rootView;

      id = R.id.customization_holder;
      // ViewBindings.findChildViewById searches below the root, so these ids must belong to
      // descendants. Lookups run in the order the constructor takes its views. When several views
      // are missing, the exception names the earliest one; for example, customization_holder is
      // reported ahead of lay_banner.
      LinearLayout customizationHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customizationHolder == null) {
        break missingId;
      }

      id = R.id.customization_nested_scrollview;
      NestedScrollView customizationNestedScrollview =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (customizationNestedScrollview == null) {
        break missingId;
      }

      id = R.id.customization_theme;
      MyTextView customizationTheme = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (customizationTheme == null) {
        break missingId;
      }

      id = R.id.customization_theme_holder;
      RelativeLayout customizationThemeHolder =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (customizationThemeHolder == null) {
        break missingId;
      }

      id = R.id.customization_theme_label;
      MyTextView customizationThemeLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (customizationThemeLabel == null) {
        break missingId;
      }

      id = R.id.customization_toolbar;
      MaterialToolbar customizationToolbar =
          (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (customizationToolbar == null) {
        break missingId;
      }

      id = R.id.lay_banner;
      RelativeLayout layBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      return new EventStylingBinding((CoordinatorLayout) rootView, customizationCoordinator,
          customizationHolder, customizationNestedScrollview, customizationTheme,
          customizationThemeHolder, customizationThemeLabel, customizationToolbar, layBanner);
    }
    // Reached only through a break, so id holds the id whose lookup failed. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
