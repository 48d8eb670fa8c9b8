/*
 * Binds the tab_biometric_id layout, whose root is a BiometricIdTab, into a binding that exposes
 * that root twice and a single MyButton. inflate creates the layout and passes the root to bind.
 * bind casts the root, searches for the button by id, and throws a NullPointerException naming
 * open_biometric_dialog if it is absent.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.BiometricIdTab;
import com.welbetor.genralpart.watch.MyButton;

import androidx.viewbinding.ViewBindings;

public final class TabBiometricIdBinding implements ViewBinding {
  @NonNull
  private final BiometricIdTab rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final BiometricIdTab biometricLockHolder;

  @NonNull
  public final MyButton openBiometricDialog;

  private TabBiometricIdBinding(@NonNull BiometricIdTab rootView,
      @NonNull BiometricIdTab biometricLockHolder, @NonNull MyButton openBiometricDialog) {
    this.rootView = rootView;
    this.biometricLockHolder = biometricLockHolder;
    this.openBiometricDialog = openBiometricDialog;
  }

  @Override
  @NonNull
  public BiometricIdTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBiometricIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBiometricIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_biometric_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBiometricIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a BiometricIdTab throws ClassCastException here, before the button
      // search.
      BiometricIdTab biometricLockHolder = (BiometricIdTab) rootView;

      // open_biometric_dialog is the only id searched, so it is the only name the error message
      // can carry.
      id = R.id.open_biometric_dialog;
      MyButton openBiometricDialog = (MyButton) ViewBindings.findChildViewById(rootView, id);
      if (openBiometricDialog == null) {
        break missingId;
      }

      // Reached only when the button is found. The root is cast again for rootView, so both fields
      // refer to the same view.
      return new TabBiometricIdBinding((BiometricIdTab) rootView, biometricLockHolder,
          openBiometricDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
