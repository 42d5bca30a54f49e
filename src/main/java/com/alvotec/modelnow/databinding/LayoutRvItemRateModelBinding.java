/*
 * Binds a card made of an image, two text views and two overlay frames under a MaterialCardView
 * root. inflate produces the root, and bind resolves the five children in a fixed order, stopping
 * at the first missing one. Only when all five are found does it cast the root and build the
 * object, so a returned binding has no null field.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemRateModelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivModelImage;

  /**
   * leftOverlay and rightOverlay come from the ids left_overlay and right_overlay, so the field
   * names differ from the resource names reported in errors.
   */
  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvModelName;

  private LayoutRvItemRateModelBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivModelImage, @NonNull FrameLayout leftOverlay,
      @NonNull FrameLayout rightOverlay, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvModelName) {
    this.rootView = rootView;
    this.ivModelImage = ivModelImage;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.tvLocation = tvLocation;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemRateModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemRateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is left to the check below, which
    // needs a non-null parent when it fires.
    View root = inflater.inflate(R.layout.layout_rv_item_rate_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemRateModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both tvLocation and tvModelName are missing,
    // id stops at tvLocation, so that is the one named.
    missingId: {
      id = R.id.ivModelImage;
      AppCompatImageView ivModelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivModelImage == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The root cast runs after all five children resolve, so a wrongly typed root shows up as
      // ClassCastException rather than the missing-id message.
      return new LayoutRvItemRateModelBinding((MaterialCardView) rootView, ivModelImage, leftOverlay,
          rightOverlay, tvLocation, tvModelName);
    }
    // getResourceName turns the int left in id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
