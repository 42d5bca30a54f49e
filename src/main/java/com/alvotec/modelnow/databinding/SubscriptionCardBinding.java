/*
 * Binds a subscription plan card under a ConstraintLayout root. It holds a CardView, a button,
 * seven planDescription text views and seven more text views for discount, prices, period and plan
 * name. The inflate overloads load the layout and pass the root to bind, which looks up the
 * sixteen children in a fixed order and builds the binding only if every one is found. The first
 * absent child ends the search and its resource name goes into a NullPointerException, so a
 * returned binding has no null fields.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.alvotec.modelnow.R;

public final class SubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton mbUpgradeNow;

  /**
   * The seven planDescription fields use fixed ids planDescription1 to planDescription7. In a
   * layout lacking planDescription5, ids 1 to 4 resolve and the error names planDescription5.
   */
  @NonNull
  public final AppCompatTextView planDescription1;

  @NonNull
  public final AppCompatTextView planDescription2;

  @NonNull
  public final AppCompatTextView planDescription3;

  @NonNull
  public final AppCompatTextView planDescription4;

  @NonNull
  public final AppCompatTextView planDescription5;

  @NonNull
  public final AppCompatTextView planDescription6;

  @NonNull
  public final AppCompatTextView planDescription7;

  /**
   * tvDiscount is declared as MaterialTextView while the other text fields are AppCompatTextView.
   * The view under that id must be of the declared class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvOfferedPrice;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvPeriodDescription;

  @NonNull
  public final AppCompatTextView tvPriceDescription;

  @NonNull
  public final AppCompatTextView tvSubscriptionPlanName;

  /**
   * The constructor only stores references and does no checks. bind is the one path that creates
   * instances, and it passes only non-null views.
   */
  private SubscriptionCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull MaterialButton mbUpgradeNow, @NonNull AppCompatTextView planDescription1,
      @NonNull AppCompatTextView planDescription2, @NonNull AppCompatTextView planDescription3,
      @NonNull AppCompatTextView planDescription4, @NonNull AppCompatTextView planDescription5,
      @NonNull AppCompatTextView planDescription6, @NonNull AppCompatTextView planDescription7,
      @NonNull MaterialTextView tvDiscount, @NonNull AppCompatTextView tvOfferedPrice,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPeriod,
      @NonNull AppCompatTextView tvPeriodDescription,
      @NonNull AppCompatTextView tvPriceDescription,
      @NonNull AppCompatTextView tvSubscriptionPlanName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mbUpgradeNow = mbUpgradeNow;
    this.planDescription1 = planDescription1;
    this.planDescription2 = planDescription2;
    this.planDescription3 = planDescription3;
    this.planDescription4 = planDescription4;
    this.planDescription5 = planDescription5;
    this.planDescription6 = planDescription6;
    this.planDescription7 = planDescription7;
    this.tvDiscount = tvDiscount;
    this.tvOfferedPrice = tvOfferedPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeriod = tvPeriod;
    this.tvPeriodDescription = tvPeriodDescription;
    this.tvPriceDescription = tvPriceDescription;
    this.tvSubscriptionPlanName = tvSubscriptionPlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is the ConstraintLayout to place in a hierarchy; cardView is a
    // descendant found by id, not the root.
    return rootView;
  }

  @NonNull
  public static SubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches only when asked and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCardBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups reuse id, assigned just before each search, so any break leaves it
    // pointing at the view that was missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mbUpgradeNow;
      MaterialButton mbUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (mbUpgradeNow == null) {
        break missingId;
      }

      id = R.id.planDescription1;
      AppCompatTextView planDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription1 == null) {
        break missingId;
      }

      id = R.id.planDescription2;
      AppCompatTextView planDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription2 == null) {
        break missingId;
      }

      id = R.id.planDescription3;
      AppCompatTextView planDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription3 == null) {
        break missingId;
      }

      id = R.id.planDescription4;
      AppCompatTextView planDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription4 == null) {
        break missingId;
      }

      id = R.id.planDescription5;
      AppCompatTextView planDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription5 == null) {
        break missingId;
      }

      id = R.id.planDescription6;
      AppCompatTextView planDescription6 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription6 == null) {
        break missingId;
      }

      id = R.id.planDescription7;
      AppCompatTextView planDescription7 = ViewBindings.findChildViewById(rootView, id);
      if (planDescription7 == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      MaterialTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOfferedPrice;
      AppCompatTextView tvOfferedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferedPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodDescription;
      AppCompatTextView tvPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDescription == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription;
      AppCompatTextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanName;
      AppCompatTextView tvSubscriptionPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout raises
      // ClassCastException only once all sixteen lookups succeed.
      return new SubscriptionCardBinding((ConstraintLayout) rootView, cardView, mbUpgradeNow,
          planDescription1, planDescription2, planDescription3, planDescription4,
          planDescription5, planDescription6, planDescription7, tvDiscount, tvOfferedPrice,
          tvOriginalPrice, tvPeriod, tvPeriodDescription, tvPriceDescription,
          tvSubscriptionPlanName);
    }
    // Only reached by break. The message reads like "Missing required view with ID:
    // com.alvotec.modelnow:id/tvPeriod".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw int, so the failing id is
    // readable in logs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
