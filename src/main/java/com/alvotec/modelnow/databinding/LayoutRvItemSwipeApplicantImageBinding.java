/*
 * Binds a layout whose root is itself the image view, so no child lookups occur. bind checks for
 * null explicitly, then casts the root once into both rootView and ivModelImage, which makes them
 * the same object.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvotec.modelnow.R;

public final class LayoutRvItemSwipeApplicantImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivModelImage;

  private LayoutRvItemSwipeApplicantImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivModelImage) {
    this.rootView = rootView;
    this.ivModelImage = ivModelImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemSwipeApplicantImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemSwipeApplicantImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching, if requested, is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_item_swipe_applicant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemSwipeApplicantImageBinding bind(@NonNull View rootView) {
    // This binding has no missing-id path, so a null root is reported here with the name rootView
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatImageView makes this cast throw ClassCastException.
    AppCompatImageView ivModelImage = (AppCompatImageView) rootView;

    return new LayoutRvItemSwipeApplicantImageBinding((AppCompatImageView) rootView, ivModelImage);
  }
}
