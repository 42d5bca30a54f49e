/*
 * Gives typed access to the views of the ethnicity filter card, a chip group plus title, label,
 * arrow and an expandable container. Either inflate overload loads layout_filter_ethnicity and
 * hands the root to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * six child ids one after another and calls the private constructor only when all are found, so
 * every public field is non-null once an instance exists.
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
import com.google.android.material.chip.ChipGroup;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.ExpandableConstraintLayout;

public final class LayoutFilterEthnicityBinding implements ViewBinding {
  /**
   * The root card; bind casts its argument to MaterialCardView only after every child lookup has
   * passed, so a root of another type fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ChipGroup cgEthnicity;

  @NonNull
  public final ExpandableConstraintLayout ethnicityExpandableContainer;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView tvEthnicity;

  @NonNull
  public final AppCompatTextView tvEthnicityTitle;

  private LayoutFilterEthnicityBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull ChipGroup cgEthnicity,
      @NonNull ExpandableConstraintLayout ethnicityExpandableContainer,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatTextView tvEthnicity,
      @NonNull AppCompatTextView tvEthnicityTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cgEthnicity = cgEthnicity;
    this.ethnicityExpandableContainer = ethnicityExpandableContainer;
    this.parentView = parentView;
    this.tvEthnicity = tvEthnicity;
    this.tvEthnicityTitle = tvEthnicityTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height take effect only once some container adds the view.
   */
  @NonNull
  public static LayoutFilterEthnicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterEthnicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the parent still supplies layout params
    // while the add is done explicitly below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_filter_ethnicity, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so a missing child id throws with the card already
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterEthnicityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the last id tried when a break leaves the block; for example, with arrow found and
    // cgEthnicity absent, id is R.id.cgEthnicity and the message ends in its name in the
    // package:id/cgEthnicity form.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cgEthnicity;
      ChipGroup cgEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (cgEthnicity == null) {
        break missingId;
      }

      id = R.id.ethnicityExpandableContainer;
      ExpandableConstraintLayout ethnicityExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityExpandableContainer == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvEthnicity;
      AppCompatTextView tvEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicity == null) {
        break missingId;
      }

      id = R.id.tvEthnicityTitle;
      AppCompatTextView tvEthnicityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicityTitle == null) {
        break missingId;
      }

      return new LayoutFilterEthnicityBinding((MaterialCardView) rootView, arrow, cgEthnicity,
          ethnicityExpandableContainer, parentView, tvEthnicity, tvEthnicityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
