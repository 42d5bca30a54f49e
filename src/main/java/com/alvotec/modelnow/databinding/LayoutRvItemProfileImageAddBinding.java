/*
 * Wraps one inflated add-photo card so callers reach its text view and button through fields
 * instead of repeated lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind checks the two child ids in order, casts the root to a MaterialCardView and builds
 * the instance. A missing child stops the chain with a NullPointerException that names that id.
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

public final class LayoutRvItemProfileImageAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final MaterialButton mbAddPhoto;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this slot rather
   * than searching for a child.
   */
  @NonNull
  public final MaterialCardView mcvAddPhoto;

  private LayoutRvItemProfileImageAddBinding(@NonNull MaterialCardView rootView,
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
  public static LayoutRvItemProfileImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemProfileImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from the parent. The add below happens only when asked, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.layout_rv_item_profile_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemProfileImageAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // So if only the button is absent, the error names the mbAddPhoto id.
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

      MaterialCardView mcvAddPhoto = (MaterialCardView) rootView;

      return new LayoutRvItemProfileImageAddBinding((MaterialCardView) rootView, appCompatTextView,
          mbAddPhoto, mcvAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
