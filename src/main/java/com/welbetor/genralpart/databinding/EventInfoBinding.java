/*
 * Binds the event_info layout, a RelativeLayout root containing an AppBarLayout with a
 * MaterialToolbar, a banner container and groups of views named for feedback, invite, privacy and
 * rate. Each group is a LinearLayout, an ImageView and a MyTextView, alongside version, icon and
 * label views. inflate builds the tree and hands it to bind, which resolves 21 child IDs in a
 * fixed order and stops at the first one that is absent. A returned instance therefore has every
 * public field set, and callers can use them without null checks.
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
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout aboutAppBarLayout;

  /**
   * Looked up independently of aboutAppBarLayout, so its absence is reported on its own even when
   * the app bar exists.
   */
  @NonNull
  public final MaterialToolbar aboutToolbar;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final RelativeLayout layBanner;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRate;

  /**
   * Looked up and cast as an ImageView; a different view type under rl_icon throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView rlIcon;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * The only plain TextView among the children; every other text child here is a MyTextView.
   */
  @NonNull
  public final TextView settingsColorCustomizationLabel;

  @NonNull
  public final MyTextView txtFeedback;

  @NonNull
  public final MyTextView txtInvite;

  @NonNull
  public final MyTextView txtPrivacy;

  @NonNull
  public final MyTextView txtRate;

  @NonNull
  public final MyTextView txtVersion;

  /**
   * Parameter order matches both the field order and the lookup order in bind. The constructor is
   * private, so instances come only from bind after all 21 lookups succeed.
   */
  private EventInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout aboutAppBarLayout, @NonNull MaterialToolbar aboutToolbar,
      @NonNull ImageView iv2, @NonNull ImageView ivFeedback, @NonNull ImageView ivInvite,
      @NonNull ImageView ivPrivacy, @NonNull ImageView ivRate, @NonNull ImageView ivVersion,
      @NonNull RelativeLayout layBanner, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llRate, @NonNull ImageView rlIcon, @NonNull RelativeLayout rlMain,
      @NonNull TextView settingsColorCustomizationLabel, @NonNull MyTextView txtFeedback,
      @NonNull MyTextView txtInvite, @NonNull MyTextView txtPrivacy, @NonNull MyTextView txtRate,
      @NonNull MyTextView txtVersion) {
    this.rootView = rootView;
    this.aboutAppBarLayout = aboutAppBarLayout;
    this.aboutToolbar = aboutToolbar;
    this.iv2 = iv2;
    this.ivFeedback = ivFeedback;
    this.ivInvite = ivInvite;
    this.ivPrivacy = ivPrivacy;
    this.ivRate = ivRate;
    this.ivVersion = ivVersion;
    this.layBanner = layBanner;
    this.llFeedback = llFeedback;
    this.llInvite = llInvite;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.rlIcon = rlIcon;
    this.rlMain = rlMain;
    this.settingsColorCustomizationLabel = settingsColorCustomizationLabel;
    this.txtFeedback = txtFeedback;
    this.txtInvite = txtInvite;
    this.txtPrivacy = txtPrivacy;
    this.txtRate = txtRate;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; when attachToParent is true, the root is
    // added below, which requires a non-null parent. Passing parent still lets the root take
    // layout params suited to it.
    View root = inflater.inflate(R.layout.event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; the error path after the labeled block relies on it
    // keeping its last value after a break.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block. For example, if both
      // iv_rate and txt_rate were absent, id would hold R.id.iv_rate and only that name would be
      // reported.
      id = R.id.about_app_bar_layout;
      AppBarLayout aboutAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutAppBarLayout == null) {
        break missingId;
      }

      id = R.id.about_toolbar;
      MaterialToolbar aboutToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_version;
      ImageView ivVersion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, so views nested at any depth are
      // found without first resolving their containers.
      id = R.id.lay_banner;
      RelativeLayout layBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      ImageView rlIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_label;
      TextView settingsColorCustomizationLabel =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationLabel == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      MyTextView txtFeedback = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      MyTextView txtInvite = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      MyTextView txtPrivacy = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      MyTextView txtRate = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_version;
      MyTextView txtVersion = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root must be a RelativeLayout or this cast
      // throws.
      return new EventInfoBinding((RelativeLayout) rootView, aboutAppBarLayout, aboutToolbar, iv2,
          ivFeedback, ivInvite, ivPrivacy, ivRate, ivVersion, layBanner, llFeedback, llInvite,
          llPrivacy, llRate, rlIcon, rlMain, settingsColorCustomizationLabel, txtFeedback,
          txtInvite, txtPrivacy, txtRate, txtVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. When txt_version is
    // absent, for example, the message ends with a name ending in id/txt_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
