/*
 * Binds a price block of three text views under a ConstraintLayout root that is also exposed as
 * priceContainer. inflate loads the layout, and bind looks up billed_text_view, per_month and
 * price in that order. The root is cast only after all three are found, and the first absent id is
 * named in a NullPointerException.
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

import com.alvotec.modelnow.R;

public final class LayoutSubscriptionPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView billedTextView;

  @NonNull
  public final AppCompatTextView perMonth;

  @NonNull
  public final AppCompatTextView price;

  /**
   * Same object as rootView; bind sets it from the root rather than by a search.
   */
  @NonNull
  public final ConstraintLayout priceContainer;

  private LayoutSubscriptionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView billedTextView, @NonNull AppCompatTextView perMonth,
      @NonNull AppCompatTextView price, @NonNull ConstraintLayout priceContainer) {
    this.rootView = rootView;
    this.billedTextView = billedTextView;
    this.perMonth = perMonth;
    this.price = price;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params matching the parent. The add
    // below runs only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_subscription_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionPriceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. With per_month absent, billed_text_view has already
    // passed, so the message names per_month.
    missingId: {
      id = R.id.billed_text_view;
      AppCompatTextView billedTextView = ViewBindings.findChildViewById(rootView, id);
      if (billedTextView == null) {
        break missingId;
      }

      id = R.id.per_month;
      AppCompatTextView perMonth = ViewBindings.findChildViewById(rootView, id);
      if (perMonth == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups have succeeded.
      ConstraintLayout priceContainer = (ConstraintLayout) rootView;

      return new LayoutSubscriptionPriceBinding((ConstraintLayout) rootView, billedTextView,
          perMonth, price, priceContainer);
    }
    // Only the break path reaches this line, since the block returns otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
