/*
 * Binds the conversation-details action-bar layout: inflate creates the views and passes the root
 * to bind, which finds the back button, avatar image, name text and user-type text by ID and keeps
 * them with the root in an immutable holder. The first child not found stops bind with a
 * NullPointerException naming its ID, so a returned binding always has all four views.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutActionBarConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserType;

  private LayoutActionBarConversationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackButton, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.sivAvatar = sivAvatar;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarConversationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's top view, not the parent;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_action_bar_conversation_details, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarConversationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      // The avatar is typed as ShapeableImageView, so the layout's sivAvatar must be that type or
      // a subclass.
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The name and user-type texts are plain TextView, so any TextView subclass in the layout
      // fits.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutActionBarConversationDetailsBinding((ConstraintLayout) rootView, ivBackButton,
          sivAvatar, tvName, tvUserType);
    }
    // Checks run in declaration order, so with tvName and tvUserType both absent only tvName is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
