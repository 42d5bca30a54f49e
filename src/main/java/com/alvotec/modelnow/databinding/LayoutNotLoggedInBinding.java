/*
 * Holds typed references to the button and the text view of the layout_not_logged_in layout, whose
 * root is a ConstraintLayout. The inflate methods build the view tree and pass it to bind. bind
 * finds both children or throws a NullPointerException naming the first one it cannot find.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noLoginLoginButton;

  @NonNull
  public final AppCompatTextView noLoginText;

  private LayoutNotLoggedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton noLoginLoginButton, @NonNull AppCompatTextView noLoginText) {
    this.rootView = rootView;
    this.noLoginLoginButton = noLoginLoginButton;
    this.noLoginText = noLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, and bind runs the same way on an attached or a
    // detached root, because the lookups search below the root.
    View root = inflater.inflate(R.layout.layout_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoggedInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if both children are missing the exception names
      // noLoginLoginButton.
      id = R.id.noLoginLoginButton;
      MaterialButton noLoginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLoginButton == null) {
        break missingId;
      }

      id = R.id.noLoginText;
      AppCompatTextView noLoginText = ViewBindings.findChildViewById(rootView, id);
      if (noLoginText == null) {
        break missingId;
      }

      // bind does not check the root's type: a root that is not a ConstraintLayout fails here with
      // ClassCastException even though both children were found.
      return new LayoutNotLoggedInBinding((ConstraintLayout) rootView, noLoginLoginButton,
          noLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
