/*
 * Holds typed references to the views of the event_opinion layout, so callers can reach the
 * toolbar, the two text views and the edit box without looking them up. Both inflate overloads
 * build the view tree and pass it to bind. bind casts the root to a CoordinatorLayout, finds each
 * child by id, and fails fast with the resource name of the first id it cannot find. The root is
 * stored twice, as rootView and as feedbackCoordinator, so both fields refer to one object.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welbetor.genralpart.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventOpinionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout feedbackCoordinator;

  @NonNull
  public final MaterialToolbar feedbackToolbar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final EditText txtBody;

  @NonNull
  public final TextView txtSubmit;

  private EventOpinionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout feedbackCoordinator,
      @NonNull MaterialToolbar feedbackToolbar, @NonNull TextView txt1, @NonNull EditText txtBody,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.feedbackCoordinator = feedbackCoordinator;
    this.feedbackToolbar = feedbackToolbar;
    this.txt1 = txt1;
    this.txtBody = txtBody;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a parent's layout params, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params, while the next step decides whether to attach. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.event_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventOpinionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself must be a CoordinatorLayout. Any other root type throws ClassCastException
      // here, before any child lookup runs.
      CoordinatorLayout feedbackCoordinator = (CoordinatorLayout) rootView;

      id = R.id.feedback_toolbar;
      MaterialToolbar feedbackToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_body;
      EditText txtBody = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      return new EventOpinionBinding((CoordinatorLayout) rootView, feedbackCoordinator,
          feedbackToolbar, txt1, txtBody, txtSubmit);
    }
    // This line is reached only by a break, and id still holds the first id whose lookup returned
    // null. For example, if txt1 and txt_body are both absent, the message names txt1, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
