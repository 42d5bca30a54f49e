/*
 * Wraps the profile action bar layout, a ConstraintLayout with a pending-approval button and a
 * settings button, and exposes both as typed MaterialButton fields. Inflation and lookup are
 * split: the inflate overloads create the root view, and bind resolves and checks the two children
 * before any binding object exists. A caller therefore either gets a binding with both buttons set
 * or gets an exception.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutActionBarProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbPendingApproval;

  @NonNull
  public final MaterialButton mbSettings;

  private LayoutActionBarProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbPendingApproval, @NonNull MaterialButton mbSettings) {
    this.rootView = rootView;
    this.mbPendingApproval = mbPendingApproval;
    this.mbSettings = mbSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself, which bind needs.
    // When attachToParent is true, the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.layout_action_bar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.mbPendingApproval;
      MaterialButton mbPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (mbPendingApproval == null) {
        break missingId;
      }

      id = R.id.mbSettings;
      MaterialButton mbSettings = ViewBindings.findChildViewById(rootView, id);
      if (mbSettings == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws even though both buttons were
      // found.
      return new LayoutActionBarProfileBinding((ConstraintLayout) rootView, mbPendingApproval,
          mbSettings);
    }
    // id holds the last id tried. If mbPendingApproval is missing, the lookup of mbSettings never
    // runs, and the message names only mbPendingApproval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
