/*
 * Holds typed references to layout_rv_item_apply_casting_image_add, a MaterialCardView root
 * holding an add button and a text label. bind takes the card by cast and finds mbAddPhoto and
 * tvAddPhoto by id. It throws with the resource name of the first missing id. The inflate methods
 * create the tree and delegate to bind.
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

public final class LayoutRvItemApplyCastingImageAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton mbAddPhoto;

  @NonNull
  public final MaterialCardView mcvAddPhoto;

  @NonNull
  public final AppCompatTextView tvAddPhoto;

  private LayoutRvItemApplyCastingImageAddBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton mbAddPhoto, @NonNull MaterialCardView mcvAddPhoto,
      @NonNull AppCompatTextView tvAddPhoto) {
    this.rootView = rootView;
    this.mbAddPhoto = mbAddPhoto;
    this.mcvAddPhoto = mcvAddPhoto;
    this.tvAddPhoto = tvAddPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemApplyCastingImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemApplyCastingImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the explicit addView below does the attaching only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_rv_item_apply_casting_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemApplyCastingImageAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mbAddPhoto;
      MaterialButton mbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mbAddPhoto == null) {
        break missingId;
      }

      // mcvAddPhoto and rootView are the same card, obtained by cast instead of lookup, so only
      // the two child ids can ever be reported missing.
      MaterialCardView mcvAddPhoto = (MaterialCardView) rootView;

      id = R.id.tvAddPhoto;
      AppCompatTextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      return new LayoutRvItemApplyCastingImageAddBinding((MaterialCardView) rootView, mbAddPhoto,
          mcvAddPhoto, tvAddPhoto);
    }
    // Only mbAddPhoto or tvAddPhoto can appear here, checked in that order; with both gone, the
    // message names mbAddPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
