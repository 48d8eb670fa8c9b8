/*
 * Binds the fragment_playback_speed layout: a RelativeLayout root with a title, a label, a seek
 * bar and two image views. bind looks them up in order, playback_speed_fast first and
 * playback_speed_title last, and throws naming the first id it cannot find; otherwise it returns
 * the binding whose playbackSpeedHolder is the root itself.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MySeekBar;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playbackSpeedFast;

  @NonNull
  public final RelativeLayout playbackSpeedHolder;

  @NonNull
  public final MyTextView playbackSpeedLabel;

  @NonNull
  public final MySeekBar playbackSpeedSeekbar;

  @NonNull
  public final ImageView playbackSpeedSlow;

  @NonNull
  public final MyTextView playbackSpeedTitle;

  /**
   * Private; only bind creates instances.
   */
  private FragmentPlaybackSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playbackSpeedFast, @NonNull RelativeLayout playbackSpeedHolder,
      @NonNull MyTextView playbackSpeedLabel, @NonNull MySeekBar playbackSpeedSeekbar,
      @NonNull ImageView playbackSpeedSlow, @NonNull MyTextView playbackSpeedTitle) {
    this.rootView = rootView;
    this.playbackSpeedFast = playbackSpeedFast;
    this.playbackSpeedHolder = playbackSpeedHolder;
    this.playbackSpeedLabel = playbackSpeedLabel;
    this.playbackSpeedSeekbar = playbackSpeedSeekbar;
    this.playbackSpeedSlow = playbackSpeedSlow;
    this.playbackSpeedTitle = playbackSpeedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches manually, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Failed lookups break here past the return. If playback_speed_label and playback_speed_slow
    // are both missing, the label is checked first and is the one reported.
    missingId: {
      id = R.id.playback_speed_fast;
      ImageView playbackSpeedFast = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedFast == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds playback_speed_fast; it is
      // overwritten before the next lookup, keeping the message accurate.
      RelativeLayout playbackSpeedHolder = (RelativeLayout) rootView;

      id = R.id.playback_speed_label;
      MyTextView playbackSpeedLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedLabel == null) {
        break missingId;
      }

      id = R.id.playback_speed_seekbar;
      // The cast expects a MySeekBar; any other class under this id throws ClassCastException
      // rather than the missing-view error.
      MySeekBar playbackSpeedSeekbar = (MySeekBar) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedSeekbar == null) {
        break missingId;
      }

      id = R.id.playback_speed_slow;
      ImageView playbackSpeedSlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedSlow == null) {
        break missingId;
      }

      id = R.id.playback_speed_title;
      MyTextView playbackSpeedTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentPlaybackSpeedBinding((RelativeLayout) rootView, playbackSpeedFast,
          playbackSpeedHolder, playbackSpeedLabel, playbackSpeedSeekbar, playbackSpeedSlow,
          playbackSpeedTitle);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
