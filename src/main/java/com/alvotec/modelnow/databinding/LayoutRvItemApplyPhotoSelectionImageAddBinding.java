/*
 * Holds typed references to layout_rv_item_apply_photo_selection_image_add, whose MaterialCardView
 * root contains a text view and an add button. bind finds the two children by id and reuses the
 * root as mcvAddPhoto. It either returns the holder or throws a NullPointerException naming the
 * first id not found. Both inflate methods build the tree and end in bind.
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

public final class LayoutRvItemApplyPhotoSelectionImageAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final MaterialButton mbAddPhoto;

  @NonNull
  public final MaterialCardView mcvAddPhoto;

  private LayoutRvItemApplyPhotoSelectionImageAddBinding(@NonNull MaterialCardView rootView,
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
  public static LayoutRvItemApplyPhotoSelectionImageAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless shorthand; the caller is responsible for attaching getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemApplyPhotoSelectionImageAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflation and attaching stay separate; the attachToParent check
    // below does the adding when it is requested.
    View root = inflater.inflate(R.layout.layout_rv_item_apply_photo_selection_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemApplyPhotoSelectionImageAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first here, so with both children missing the message names
      // appCompatTextView.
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

      // The card is taken last, after both lookups succeed, by casting the root; a root of another
      // type fails with ClassCastException rather than the missing-id error.
      MaterialCardView mcvAddPhoto = (MaterialCardView) rootView;

      return new LayoutRvItemApplyPhotoSelectionImageAddBinding((MaterialCardView) rootView,
          appCompatTextView, mbAddPhoto, mcvAddPhoto);
    }
    // id holds whichever of appCompatTextView or mbAddPhoto returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
