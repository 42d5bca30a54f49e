/*
 * Holds typed references to the views of one photo selection item whose root is a
 * MaterialCardView. Each inflate overload ends in bind, which searches below the root for
 * imageView and then ivSelection. It throws a NullPointerException naming the first id not found.
 * The materialCardView field is the root itself, so it and getRoot refer to the same card.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemPhotoSelectionImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Private so that only bind, after both lookups pass, creates an instance.
   */
  private LayoutRvItemPhotoSelectionImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView ivSelection,
      @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivSelection = ivSelection;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemPhotoSelectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemPhotoSelectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_rv_item_photo_selection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemPhotoSelectionImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // This view is taken from the root, not searched for, because findChildViewById only looks
      // below the root. The cast runs after both lookups, so a wrong root type gives a
      // ClassCastException instead of a missing-view message.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      return new LayoutRvItemPhotoSelectionImageBinding((MaterialCardView) rootView, imageView,
          ivSelection, materialCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
