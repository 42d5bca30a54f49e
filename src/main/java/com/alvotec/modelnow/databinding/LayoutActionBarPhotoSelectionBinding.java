/*
 * Wraps the photo-selection action bar layout, a ConstraintLayout with an action MaterialButton
 * and a back-arrow image view, and exposes both as typed fields. The inflate overloads only
 * produce the root view and hand it to bind. bind finds each child, checks that it is present and
 * builds the binding, so a layout that lacks either view fails at creation rather than at first
 * use.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutActionBarPhotoSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatImageView ivBackButton;

  private LayoutActionBarPhotoSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull AppCompatImageView ivBackButton) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBackButton = ivBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarPhotoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarPhotoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so that layout params resolve against it. Attaching is done
    // separately, so the inflater returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_action_bar_photo_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarPhotoSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; the child lookups above do
      // not check the root's type.
      return new LayoutActionBarPhotoSelectionBinding((ConstraintLayout) rootView, btnAction,
          ivBackButton);
    }
    // getResourceName turns the int id into readable text. For example, a missing ivBackButton
    // yields "Missing required view with ID: package:id/ivBackButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
