/*
 * Holds typed references to the views of the layout_model_filter_location layout, whose root is a
 * MaterialCardView containing city and country input fields. Both inflate methods end in bind,
 * which can also be called directly on a root that was inflated elsewhere. bind looks up each
 * required child in a fixed order and builds the holder with final fields only when all are found.
 * Otherwise it throws with the resource name of the first id that failed.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;

public final class LayoutModelFilterLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root view: bind casts the root rather than searching for a child, so this
   * field can never be reported missing.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CustomTextInputEditText etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etCountry;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilCountry;

  @NonNull
  public final ConstraintLayout parentView;

  private LayoutModelFilterLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull CustomTextInputEditText etCity,
      @NonNull MaterialAutoCompleteTextView etCountry, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilCountry, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.ilCity = ilCity;
    this.ilCountry = ilCountry;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModelFilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModelFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // the attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_model_filter_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModelFilterLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // naming exactly the absent view, and the later lookups are skipped.
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.etCity;
      CustomTextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCountry;
      MaterialAutoCompleteTextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilCountry;
      TextInputLayout ilCountry = ViewBindings.findChildViewById(rootView, id);
      if (ilCountry == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      return new LayoutModelFilterLocationBinding((MaterialCardView) rootView, cardView, etCity,
          etCountry, ilCity, ilCountry, parentView);
    }
    // getResourceName yields the full name, of the form package:id/etCity, so the message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
