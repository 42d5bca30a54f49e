/*
 * Gives typed access to the views of the hair colour filter card, a chip group plus title, label,
 * arrow and an expandable container. inflate loads layout_filter_hair_color, adds it to a parent
 * when asked, and passes the root to bind. bind looks up six ids in order and constructs the
 * object only when all exist, so its public fields are never null once an instance is returned.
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

public final class LayoutFilterHairColorBinding implements ViewBinding {
  /**
   * The root card; bind casts to MaterialCardView only after all six lookups succeed, so a root of
   * another type ends in ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ChipGroup cgHairColor;

  @NonNull
  public final ExpandableConstraintLayout hairColorExpandableContainer;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView tvHairColor;

  @NonNull
  public final AppCompatTextView tvHairColorTitle;

  private LayoutFilterHairColorBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull ChipGroup cgHairColor,
      @NonNull ExpandableConstraintLayout hairColorExpandableContainer,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatTextView tvHairColor,
      @NonNull AppCompatTextView tvHairColorTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cgHairColor = cgHairColor;
    this.hairColorExpandableContainer = hairColorExpandableContainer;
    this.parentView = parentView;
    this.tvHairColor = tvHairColor;
    this.tvHairColorTitle = tvHairColorTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container exists to turn the layout's root layout_* attributes into
   * params, so its size takes effect only once some container adds it.
   */
  @NonNull
  public static LayoutFilterHairColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterHairColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent shape the layout
    // params; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_hair_color, parent, false);
    if (attachToParent) {
      // The card is in the parent before bind runs, so if bind throws the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterHairColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id still holds the id that was being looked up; for example, if tvHairColor is
    // absent, the message names tvHairColor and tvHairColorTitle is never checked.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cgHairColor;
      ChipGroup cgHairColor = ViewBindings.findChildViewById(rootView, id);
      if (cgHairColor == null) {
        break missingId;
      }

      id = R.id.hairColorExpandableContainer;
      ExpandableConstraintLayout hairColorExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (hairColorExpandableContainer == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvHairColor;
      AppCompatTextView tvHairColor = ViewBindings.findChildViewById(rootView, id);
      if (tvHairColor == null) {
        break missingId;
      }

      id = R.id.tvHairColorTitle;
      AppCompatTextView tvHairColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHairColorTitle == null) {
        break missingId;
      }

      return new LayoutFilterHairColorBinding((MaterialCardView) rootView, arrow, cgHairColor,
          hairColorExpandableContainer, parentView, tvHairColor, tvHairColorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
