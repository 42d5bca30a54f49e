/*
 * Holds the controls of an image overlay layout: three buttons and two text views on a
 * ConstraintLayout root. inflate builds the root from the layout resource, optionally adds it to a
 * parent, and then always runs bind. bind resolves every control by id in field order and
 * constructs the holder only if all five exist. The fields are final and set once in the private
 * constructor, so a binding always points at the views under the one root it was built from.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutRvItemModelImageOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ivClose;

  @NonNull
  public final MaterialButton mbLove;

  @NonNull
  public final MaterialButton mbReportImage;

  @NonNull
  public final AppCompatTextView tvCurrentPosition;

  @NonNull
  public final AppCompatTextView tvTotalImagesCount;

  /**
   * Private so instances come only from bind, after every argument has been found under rootView.
   */
  private LayoutRvItemModelImageOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ivClose, @NonNull MaterialButton mbLove,
      @NonNull MaterialButton mbReportImage, @NonNull AppCompatTextView tvCurrentPosition,
      @NonNull AppCompatTextView tvTotalImagesCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mbLove = mbLove;
    this.mbReportImage = mbReportImage;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvTotalImagesCount = tvTotalImagesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemModelImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached overlay root; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemModelImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // type. The explicit addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_rv_item_model_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemModelImageOverlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order ivClose, mbLove, mbReportImage, tvCurrentPosition,
    // tvTotalImagesCount. With both mbLove and tvCurrentPosition missing, only mbLove is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.ivClose;
      MaterialButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mbLove;
      MaterialButton mbLove = ViewBindings.findChildViewById(rootView, id);
      if (mbLove == null) {
        break missingId;
      }

      id = R.id.mbReportImage;
      MaterialButton mbReportImage = ViewBindings.findChildViewById(rootView, id);
      if (mbReportImage == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      AppCompatTextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvTotalImagesCount;
      AppCompatTextView tvTotalImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalImagesCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root element to be a
      // ConstraintLayout.
      return new LayoutRvItemModelImageOverlayBinding((ConstraintLayout) rootView, ivClose, mbLove,
          mbReportImage, tvCurrentPosition, tvTotalImagesCount);
    }
    // The id left by the last lookup is converted to its resource name, so the exception text
    // names the control rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
