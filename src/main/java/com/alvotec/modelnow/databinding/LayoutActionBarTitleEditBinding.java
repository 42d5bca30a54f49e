/*
 * Wraps the edit-screen action bar layout, a ConstraintLayout with an action MaterialButton, a
 * back image view and a title text view, exposed as typed fields. Both inflate overloads lead into
 * bind. bind looks up btnAction, ivBackButton and tvTitle in turn and creates the binding only if
 * each one is present. A caller then works with the binding's fields and attaches getRoot, the
 * ConstraintLayout, wherever the layout is needed.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutActionBarTitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutActionBarTitleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull AppCompatImageView ivBackButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBackButton = ivBackButton;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root that bind was given, which holds all three child views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs, while
    // parent still supplies its layout params. The attachToParent branch then adds the root
    // itself.
    View root = inflater.inflate(R.layout.layout_action_bar_title_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarTitleEditBinding bind(@NonNull View rootView) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All children were found. A root of any type other than ConstraintLayout still throws here
      // at the cast.
      return new LayoutActionBarTitleEditBinding((ConstraintLayout) rootView, btnAction,
          ivBackButton, tvTitle);
    }
    // If btnAction is the missing view, id never moves past R.id.btnAction, so the message is
    // "Missing required view with ID: package:id/btnAction" whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
