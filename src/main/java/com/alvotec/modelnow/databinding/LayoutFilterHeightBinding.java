/*
 * Gives typed access to the views of the height filter card, a range slider plus title, label,
 * arrow and an expandable container. inflate loads layout_filter_height, adds it to a parent when
 * asked, and calls bind. bind tries six ids in a fixed order and builds the binding only if every
 * one is found, so all its public fields are non-null. When several ids are missing, the error
 * names only the first in this order.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.ExpandableConstraintLayout;

public final class LayoutFilterHeightBinding implements ViewBinding {
  /**
   * The root card; its cast in bind comes after the six lookups, so a root that is not a
   * MaterialCardView throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ExpandableConstraintLayout heightExpandableContainer;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RangeSlider sliderHeight;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvHeightTitle;

  private LayoutFilterHeightBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow,
      @NonNull ExpandableConstraintLayout heightExpandableContainer,
      @NonNull ConstraintLayout parentView, @NonNull RangeSlider sliderHeight,
      @NonNull AppCompatTextView tvHeight, @NonNull AppCompatTextView tvHeightTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.heightExpandableContainer = heightExpandableContainer;
    this.parentView = parentView;
    this.sliderHeight = sliderHeight;
    this.tvHeight = tvHeight;
    this.tvHeightTitle = tvHeightTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout params from the root's layout_* attributes are not built and the
   * size is set by whichever container adds the view.
   */
  @NonNull
  public static LayoutFilterHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done below, which fails on a null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_height, parent, false);
    if (attachToParent) {
      // Attaching first means a bind failure leaves the card in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterHeightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; for example, a
    // layout without sliderHeight makes the message end in the sliderHeight resource name.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.heightExpandableContainer;
      ExpandableConstraintLayout heightExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightExpandableContainer == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.sliderHeight;
      RangeSlider sliderHeight = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeight == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightTitle;
      AppCompatTextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      return new LayoutFilterHeightBinding((MaterialCardView) rootView, arrow,
          heightExpandableContainer, parentView, sliderHeight, tvHeight, tvHeightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
