/*
 * Holds typed references to the views of one photo-selection add item whose root is a
 * MaterialCardView. Each inflate overload ends in bind, which searches below the root for
 * appCompatTextView and then mbAddPhoto. It throws a NullPointerException naming the first one
 * missing. The mcvAddPhoto field is the root card itself, so it and getRoot return the same
 * object.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemPhotoSelectionImageAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final MaterialButton mbAddPhoto;

  @NonNull
  public final MaterialCardView mcvAddPhoto;

  /**
   * Private; instances come only from bind, once both lookups have passed.
   */
  private LayoutRvItemPhotoSelectionImageAddBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull MaterialButton mbAddPhoto,
      @NonNull MaterialCardView mcvAddPhoto) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.mbAddPhoto = mbAddPhoto;
    this.mcvAddPhoto = mcvAddPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemPhotoSelectionImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemPhotoSelectionImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card, not parent. Attaching is handled by
    // the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rv_item_photo_selection_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemPhotoSelectionImageAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.mbAddPhoto;
      MaterialButton mbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mbAddPhoto == null) {
        break missingId;
      }

      // No search here: the root is cast after both lookups have passed, so a root of another type
      // fails with a ClassCastException rather than a missing-view message.
      MaterialCardView mcvAddPhoto = (MaterialCardView) rootView;

      return new LayoutRvItemPhotoSelectionImageAddBinding((MaterialCardView) rootView,
          appCompatTextView, mbAddPhoto, mcvAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
