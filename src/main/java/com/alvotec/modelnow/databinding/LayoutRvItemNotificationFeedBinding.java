/*
 * Holds typed references to the views of one notification feed item whose root is a
 * ConstraintLayout. Each inflate overload ends in bind, which searches below the root for seven
 * views in a fixed order and throws a NullPointerException naming the first missing id. The clRoot
 * field is the root itself, so it and getRoot are the same view; all fields are final and set
 * once.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemNotificationFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnType;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivPremiumUserBadge;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Private; only bind builds an instance, after every lookup has passed.
   */
  private LayoutRvItemNotificationFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnType, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flAvatar, @NonNull ShapeableImageView sivAvatar,
      @NonNull ShapeableImageView sivPremiumUserBadge, @NonNull TextView tvContentText,
      @NonNull TextView tvDateTime, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.btnType = btnType;
    this.clRoot = clRoot;
    this.flAvatar = flAvatar;
    this.sivAvatar = sivAvatar;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.tvContentText = tvContentText;
    this.tvDateTime = tvDateTime;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemNotificationFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to be resolved against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemNotificationFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout parameters for that parent yet still
    // returns the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.layout_rv_item_notification_feed, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemNotificationFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnType;
      // findChildViewById looks only below the root and returns null when the id is absent, which
      // is what drives each break.
      MaterialButton btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      // This is assigned after the btnType check. A root that is not a ConstraintLayout but also
      // lacks btnType reports the missing id. One that has btnType fails here with a
      // ClassCastException before flAvatar is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.sivPremiumUserBadge;
      ShapeableImageView sivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sivPremiumUserBadge == null) {
        break missingId;
      }

      id = R.id.tvContentText;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      return new LayoutRvItemNotificationFeedBinding((ConstraintLayout) rootView, btnType, clRoot,
          flAvatar, sivAvatar, sivPremiumUserBadge, tvContentText, tvDateTime, tvSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
