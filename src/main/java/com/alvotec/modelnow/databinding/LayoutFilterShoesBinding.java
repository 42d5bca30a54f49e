/*
 * Gives typed access to the views of the shoes filter card, a range slider plus title, label,
 * arrow and an expandable container. inflate loads layout_filter_shoes, adds it to a parent when
 * asked, and calls bind. bind checks six ids in a fixed order and builds the binding only when all
 * are found, so its public fields are non-null. The first missing id stops the search and is the
 * only one named in the error.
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

public final class LayoutFilterShoesBinding implements ViewBinding {
  /**
   * The root card; bind casts to MaterialCardView only after the six lookups pass, so a root of
   * another type gives ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ExpandableConstraintLayout shoesExpandableContainer;

  @NonNull
  public final RangeSlider sliderShoes;

  @NonNull
  public final AppCompatTextView tvShoes;

  @NonNull
  public final AppCompatTextView tvShoesTitle;

  private LayoutFilterShoesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout parentView,
      @NonNull ExpandableConstraintLayout shoesExpandableContainer,
      @NonNull RangeSlider sliderShoes, @NonNull AppCompatTextView tvShoes,
      @NonNull AppCompatTextView tvShoesTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.parentView = parentView;
    this.shoesExpandableContainer = shoesExpandableContainer;
    this.sliderShoes = sliderShoes;
    this.tvShoes = tvShoes;
    this.tvShoesTitle = tvShoesTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_* size attributes unused until some container adds the
   * view.
   */
  @NonNull
  public static LayoutFilterShoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterShoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_shoes, parent, false);
    if (attachToParent) {
      // The card is attached before bind, so a missing child still leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterShoesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id stays set to the lookup that failed; for example, with arrow and parentView found but
    // shoesExpandableContainer absent, the message names shoesExpandableContainer.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.shoesExpandableContainer;
      ExpandableConstraintLayout shoesExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoesExpandableContainer == null) {
        break missingId;
      }

      id = R.id.sliderShoes;
      RangeSlider sliderShoes = ViewBindings.findChildViewById(rootView, id);
      if (sliderShoes == null) {
        break missingId;
      }

      id = R.id.tvShoes;
      AppCompatTextView tvShoes = ViewBindings.findChildViewById(rootView, id);
      if (tvShoes == null) {
        break missingId;
      }

      id = R.id.tvShoesTitle;
      AppCompatTextView tvShoesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShoesTitle == null) {
        break missingId;
      }

      return new LayoutFilterShoesBinding((MaterialCardView) rootView, arrow, parentView,
          shoesExpandableContainer, sliderShoes, tvShoes, tvShoesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
