/*
 * Holds typed references to the two MaterialCardView children, mcvCamera and mcvGallery, of the
 * layout_photo_picker layout, under a ConstraintLayout root. bind resolves both children by id and
 * either returns the holder or throws naming the first absent id. The inflate methods only produce
 * the root and delegate to bind.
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

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView mcvCamera;

  @NonNull
  public final MaterialCardView mcvGallery;

  private LayoutPhotoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView mcvCamera, @NonNull MaterialCardView mcvGallery) {
    this.rootView = rootView;
    this.mcvCamera = mcvCamera;
    this.mcvGallery = mcvGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, so the root's layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.layout_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The camera card is looked up before the gallery card, so when both are absent the error
      // names mcvCamera.
      id = R.id.mcvCamera;
      MaterialCardView mcvCamera = ViewBindings.findChildViewById(rootView, id);
      if (mcvCamera == null) {
        break missingId;
      }

      id = R.id.mcvGallery;
      MaterialCardView mcvGallery = ViewBindings.findChildViewById(rootView, id);
      if (mcvGallery == null) {
        break missingId;
      }

      return new LayoutPhotoPickerBinding((ConstraintLayout) rootView, mcvCamera, mcvGallery);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
