/*
 * Wraps the inflated location-filter layout, whose root is a MaterialCardView, and exposes its
 * children as typed, final fields. Both inflate methods end in bind, and bind can also be called
 * on a root that was inflated elsewhere. bind looks up every required child by id in a fixed order
 * and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first id that was absent. The cardView field and the view returned by getRoot are the
 * same object, because bind casts rootView for both.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;
import com.alvotec.modelnow.view.customViews.ExpandableConstraintLayout;

public final class LayoutCastingFilterLocationBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it unchanged, and cardView refers to this same instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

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
  public final ExpandableConstraintLayout locationExpandableContainer;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  /**
   * Only bind calls this constructor, after each lookup has returned a non-null view, so no field
   * of a built binding is null.
   */
  private LayoutCastingFilterLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull MaterialCardView cardView,
      @NonNull CustomTextInputEditText etCity, @NonNull MaterialAutoCompleteTextView etCountry,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilCountry,
      @NonNull ExpandableConstraintLayout locationExpandableContainer,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvLocationTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardView = cardView;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.ilCity = ilCity;
    this.ilCountry = ilCountry;
    this.locationExpandableContainer = locationExpandableContainer;
    this.parentView = parentView;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastingFilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastingFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies layout params
    // for the root. Attaching happens separately through addView, and passing true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.layout_casting_filter_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastingFilterLocationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrow;
      // R.id.arrow is also used by other layouts, but the lookup searches only below this root, so
      // only this layout's arrow can match. The lookups run in this order: when several views are
      // absent, the exception names only the first one in the order.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // cardView has no id lookup because the root itself is cast. A root that is not a
      // MaterialCardView fails here with a ClassCastException, not with the missing-id message.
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

      id = R.id.locationExpandableContainer;
      ExpandableConstraintLayout locationExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationExpandableContainer == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      return new LayoutCastingFilterLocationBinding((MaterialCardView) rootView, arrow, cardView,
          etCity, etCountry, ilCity, ilCountry, locationExpandableContainer, parentView, tvLocation,
          tvLocationTitle);
    }
    // This line is reached only through a break, and id still holds the id whose lookup failed.
    // getResourceName turns that id into its package:type/name form for the message. For example,
    // if etCity is absent, the message names etCity's id, and etCountry and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
