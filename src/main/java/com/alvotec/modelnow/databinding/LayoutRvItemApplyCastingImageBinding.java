/*
 * Holds typed references to layout_rv_item_apply_casting_image, a MaterialCardView root with a
 * remove button and a ShapeableImageView. bind resolves the two children by id and takes the card
 * itself by cast. It builds the holder only when both lookups succeed, and otherwise throws naming
 * the first missing id. Both inflate methods reach bind the same way.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemApplyCastingImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton mbRemove;

  /**
   * Same object as getRoot(), filled by cast in bind rather than by an id lookup, so it is never
   * the cause of a missing-id error.
   */
  @NonNull
  public final MaterialCardView mcvLikedApplicants;

  @NonNull
  public final ShapeableImageView siv;

  private LayoutRvItemApplyCastingImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton mbRemove, @NonNull MaterialCardView mcvLikedApplicants,
      @NonNull ShapeableImageView siv) {
    this.rootView = rootView;
    this.mbRemove = mbRemove;
    this.mcvLikedApplicants = mcvLikedApplicants;
    this.siv = siv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemApplyCastingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemApplyCastingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation; bind then searches beneath the root whether or
    // not it was attached.
    View root = inflater.inflate(R.layout.layout_rv_item_apply_casting_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemApplyCastingImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The remove button is checked before siv, so the error names mbRemove if both are absent.
      id = R.id.mbRemove;
      MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
      if (mbRemove == null) {
        break missingId;
      }

      MaterialCardView mcvLikedApplicants = (MaterialCardView) rootView;

      id = R.id.siv;
      ShapeableImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once into mcvLikedApplicants; both casts refer to
      // the same object.
      return new LayoutRvItemApplyCastingImageBinding((MaterialCardView) rootView, mbRemove,
          mcvLikedApplicants, siv);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
