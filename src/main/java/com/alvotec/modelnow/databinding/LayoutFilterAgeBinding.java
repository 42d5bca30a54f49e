/*
 * Binds the age-filter layout: a MaterialCardView root containing an expandable container, an
 * arrow image, an inner ConstraintLayout, a RangeSlider and two text views. Every path to a
 * binding goes through bind. bind finds each of the six children by id in a fixed order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first id it could not find. Unlike the location binding, no public field here refers to the root
 * itself.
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

public final class LayoutFilterAgeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ExpandableConstraintLayout ageExpandableContainer;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * This is the slider found under the id sliderAge; the binding adds no setup of its own, so its
   * range and starting values are whatever the inflated view carries.
   */
  @NonNull
  public final RangeSlider sliderAge;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAgeTitle;

  /**
   * This constructor is private and called only by bind once all six lookups are non-null, so none
   * of the public fields can be null.
   */
  private LayoutFilterAgeBinding(@NonNull MaterialCardView rootView,
      @NonNull ExpandableConstraintLayout ageExpandableContainer,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout parentView,
      @NonNull RangeSlider sliderAge, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvAgeTitle) {
    this.rootView = rootView;
    this.ageExpandableContainer = ageExpandableContainer;
    this.arrow = arrow;
    this.parentView = parentView;
    this.sliderAge = sliderAge;
    this.tvAge = tvAge;
    this.tvAgeTitle = tvAgeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut with no parent: the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching is a separate addView step, which fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_filter_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterAgeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ageExpandableContainer;
      // This lookup comes first. If ageExpandableContainer is absent, the exception names its id
      // and none of the other five ids are tried.
      ExpandableConstraintLayout ageExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageExpandableContainer == null) {
        break missingId;
      }

      id = R.id.arrow;
      // The arrow id is also used by other layouts. Because the search is limited to this root's
      // subtree, only this layout's view can match.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.sliderAge;
      RangeSlider sliderAge = ViewBindings.findChildViewById(rootView, id);
      if (sliderAge == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeTitle;
      AppCompatTextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. An inflated root that is not a
      // MaterialCardView fails here with a ClassCastException.
      return new LayoutFilterAgeBinding((MaterialCardView) rootView, ageExpandableContainer, arrow,
          parentView, sliderAge, tvAge, tvAgeTitle);
    }
    // This line is reached only through a break. For example, if sliderAge is missing, id holds
    // R.id.sliderAge, and getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
