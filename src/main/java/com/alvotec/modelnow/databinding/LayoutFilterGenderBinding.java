/*
 * Gives typed access to the views of the gender filter card: a toggle group, three buttons named
 * all, female and male, title and value labels, an arrow and an expandable container. inflate
 * loads layout_filter_gender, optionally attaches it to a parent, then calls bind, which searches
 * below the root for nine ids in a fixed order. The object is only built once every lookup
 * succeeds, so all public fields are non-null. Each button is found on its own, so bind does not
 * check that the buttons sit inside tgGender.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.ExpandableConstraintLayout;

public final class LayoutFilterGenderBinding implements ViewBinding {
  /**
   * The card returned by getRoot; the cast in bind happens after the nine lookups, so a wrong root
   * type surfaces as ClassCastException, not as a missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton all;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialButton female;

  @NonNull
  public final ExpandableConstraintLayout genderExpandableContainer;

  @NonNull
  public final MaterialButton male;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final MaterialButtonToggleGroup tgGender;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  private LayoutFilterGenderBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton all,
      @NonNull AppCompatImageView arrow, @NonNull MaterialButton female,
      @NonNull ExpandableConstraintLayout genderExpandableContainer,
      @NonNull MaterialButton male, @NonNull ConstraintLayout parentView,
      @NonNull MaterialButtonToggleGroup tgGender, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvGenderTitle) {
    this.rootView = rootView;
    this.all = all;
    this.arrow = arrow;
    this.female = female;
    this.genderExpandableContainer = genderExpandableContainer;
    this.male = male;
    this.parentView = parentView;
    this.tgGender = tgGender;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's own layout_* size attributes become params only when a
   * container later adds the view.
   */
  @NonNull
  public static LayoutFilterGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_filter_gender, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child leaves the card in the parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterGenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view not found; for
    // example, if all, arrow and female are found but genderExpandableContainer is absent, the
    // message names genderExpandableContainer and the later ids are never tried.
    missingId: {
      id = R.id.all;
      MaterialButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.female;
      MaterialButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderExpandableContainer;
      ExpandableConstraintLayout genderExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderExpandableContainer == null) {
        break missingId;
      }

      id = R.id.male;
      MaterialButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tgGender;
      MaterialButtonToggleGroup tgGender = ViewBindings.findChildViewById(rootView, id);
      if (tgGender == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      // The nine locals reach the constructor in the same order as its parameters, so renaming or
      // reordering a view means changing the lookup, this call and the constructor together.
      return new LayoutFilterGenderBinding((MaterialCardView) rootView, all, arrow, female,
          genderExpandableContainer, male, parentView, tgGender, tvGender, tvGenderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
