/*
 * Wraps the dialog action bar variant whose action control is an image view rather than a
 * MaterialButton. It is a ConstraintLayout with that action image, a back image view and a title
 * text view, all typed fields. The inflate overloads produce the root and hand it to bind, which
 * resolves ivAction, ivBackButton and tvTitle in that order. The binding exists only when all
 * three are found; otherwise bind throws, naming the first missing id.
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

import com.alvotec.modelnow.R;

public final class LayoutActionBarTitleDialogRoundBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutActionBarTitleDialogRoundBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivBackButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivBackButton = ivBackButton;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root given to bind; ivAction, ivBackButton and tvTitle are found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarTitleDialogRoundBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarTitleDialogRoundBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while
    // still taking layout params from parent. Attachment is done manually below.
    View root = inflater.inflate(R.layout.layout_action_bar_title_dialog_round_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarTitleDialogRoundBtnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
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

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException once
      // all three children have been found.
      return new LayoutActionBarTitleDialogRoundBtnBinding((ConstraintLayout) rootView, ivAction,
          ivBackButton, tvTitle);
    }
    // For example, if ivAction is missing, the method stops at the first check with id set to
    // R.id.ivAction, and the message names package:id/ivAction without checking the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
