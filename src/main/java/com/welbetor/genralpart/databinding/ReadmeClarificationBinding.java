/*
 * Binds the readme_clarification layout: a ScrollView root holding a MyTextView with id message.
 * bind looks up message first and only then casts the root. The root fills both rootView and
 * messageScrollview. If message is missing, bind throws a NullPointerException carrying the
 * resource name of R.id.message.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadmeClarificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextView message;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView messageScrollview;

  private ReadmeClarificationBinding(@NonNull ScrollView rootView, @NonNull MyTextView message,
      @NonNull ScrollView messageScrollview) {
    this.rootView = rootView;
    this.message = message;
    this.messageScrollview = messageScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeClarificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeClarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.readme_clarification, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeClarificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes after this lookup. A missing message is therefore reported even when
      // the root is not a ScrollView, while a present message with a wrong root type throws
      // ClassCastException at the cast.
      id = R.id.message;
      MyTextView message = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      ScrollView messageScrollview = (ScrollView) rootView;
      return new ReadmeClarificationBinding((ScrollView) rootView, message, messageScrollview);
    }
    // id can only be R.id.message here, since that is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
