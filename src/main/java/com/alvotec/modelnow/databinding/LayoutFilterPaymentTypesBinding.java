/*
 * Gives typed access to the views of the payment types filter card, a chip group plus title,
 * label, arrow and an expandable container. inflate loads layout_filter_payment_types, optionally
 * attaches it, and passes the root to bind. bind checks six ids in order and creates the binding
 * only when all are present, so every public field is non-null. Here parentView is looked up
 * before paymentTypesExpandableContainer, so if both are missing the message names parentView.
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

public final class LayoutFilterPaymentTypesBinding implements ViewBinding {
  /**
   * The root card, cast in bind only after all six children are found, so a root of another type
   * ends in ClassCastException, not the missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ChipGroup cgPaymentTypes;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ExpandableConstraintLayout paymentTypesExpandableContainer;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  private LayoutFilterPaymentTypesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull ChipGroup cgPaymentTypes,
      @NonNull ConstraintLayout parentView,
      @NonNull ExpandableConstraintLayout paymentTypesExpandableContainer,
      @NonNull AppCompatTextView tvPayment, @NonNull AppCompatTextView tvPaymentTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cgPaymentTypes = cgPaymentTypes;
    this.parentView = parentView;
    this.paymentTypesExpandableContainer = paymentTypesExpandableContainer;
    this.tvPayment = tvPayment;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes do not become params until some container
   * adds the view.
   */
  @NonNull
  public static LayoutFilterPaymentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPaymentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to addView below while parent still shapes the params; parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_payment_types, parent, false);
    if (attachToParent) {
      // Added before bind, so the card stays in the parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPaymentTypesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view; for example,
    // if only tvPaymentTitle is absent, all five earlier lookups pass and the message names
    // tvPaymentTitle.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cgPaymentTypes;
      ChipGroup cgPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (cgPaymentTypes == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.paymentTypesExpandableContainer;
      ExpandableConstraintLayout paymentTypesExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypesExpandableContainer == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      return new LayoutFilterPaymentTypesBinding((MaterialCardView) rootView, arrow, cgPaymentTypes,
          parentView, paymentTypesExpandableContainer, tvPayment, tvPaymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
