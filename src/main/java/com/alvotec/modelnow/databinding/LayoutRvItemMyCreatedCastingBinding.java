/*
 * Holds typed references to the views of one casting card list item whose root is a
 * MaterialCardView. Callers either use an inflate overload, and both end in bind, or call bind on
 * a view they already have. bind searches below the root for each required view in a fixed order.
 * It throws a NullPointerException naming the first id it cannot find, so a binding object exists
 * only when every field is set. All fields are final, and getRoot returns the card that every
 * other view sits under.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemMyCreatedCastingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chip cIsFeatured;

  @NonNull
  public final Chip cIsOnline;

  @NonNull
  public final Chip cIsOpen;

  @NonNull
  public final ChipGroup cgFeatures;

  /**
   * A ConstraintLayout found among the card's descendants, so it is a separate view from the card
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llApplicants;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final MaterialButton mbApprovedApplicants;

  @NonNull
  public final MaterialButton mbDeclinedApplicants;

  @NonNull
  public final MaterialButton mbNewApplicants;

  @NonNull
  public final MaterialButton mbPendingApproval;

  @NonNull
  public final ShapeableImageView sivCasting;

  @NonNull
  public final AppCompatTextView tvCastingEndDate;

  @NonNull
  public final AppCompatTextView tvCastingTitle;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private LayoutRvItemMyCreatedCastingBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull Chip cIsFeatured, @NonNull Chip cIsOnline,
      @NonNull Chip cIsOpen, @NonNull ChipGroup cgFeatures, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout llApplicants, @NonNull LinearLayout llInfo,
      @NonNull MaterialButton mbApprovedApplicants, @NonNull MaterialButton mbDeclinedApplicants,
      @NonNull MaterialButton mbNewApplicants, @NonNull MaterialButton mbPendingApproval,
      @NonNull ShapeableImageView sivCasting, @NonNull AppCompatTextView tvCastingEndDate,
      @NonNull AppCompatTextView tvCastingTitle, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPaymentType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cIsFeatured = cIsFeatured;
    this.cIsOnline = cIsOnline;
    this.cIsOpen = cIsOpen;
    this.cgFeatures = cgFeatures;
    this.clRoot = clRoot;
    this.llApplicants = llApplicants;
    this.llInfo = llInfo;
    this.mbApprovedApplicants = mbApprovedApplicants;
    this.mbDeclinedApplicants = mbDeclinedApplicants;
    this.mbNewApplicants = mbNewApplicants;
    this.mbPendingApproval = mbPendingApproval;
    this.sivCasting = sivCasting;
    this.tvCastingEndDate = tvCastingEndDate;
    this.tvCastingTitle = tvCastingTitle;
    this.tvLocation = tvLocation;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same card on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutRvItemMyCreatedCastingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the card's
    // own layout attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemMyCreatedCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that layout parameters are made for it, but attachToRoot stays false
    // so the call returns the inflated card rather than the parent, and bind needs that card as
    // its root.
    View root = inflater.inflate(R.layout.layout_rv_item_my_created_casting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a required view is missing the exception is thrown
    // with the card already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemMyCreatedCastingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before the search, so a break leaves id on the view that failed. If
    // sivCasting were absent, barrier through mbPendingApproval would pass and the message would
    // name sivCasting. Reordering these steps changes which id is reported when several are
    // missing.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below the root, never the root itself, and returns null rather
      // than throwing when the id is not there.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cIsFeatured;
      Chip cIsFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cIsFeatured == null) {
        break missingId;
      }

      id = R.id.cIsOnline;
      Chip cIsOnline = ViewBindings.findChildViewById(rootView, id);
      if (cIsOnline == null) {
        break missingId;
      }

      id = R.id.cIsOpen;
      Chip cIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (cIsOpen == null) {
        break missingId;
      }

      id = R.id.cgFeatures;
      ChipGroup cgFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cgFeatures == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.llApplicants;
      LinearLayout llApplicants = ViewBindings.findChildViewById(rootView, id);
      if (llApplicants == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.mbApprovedApplicants;
      MaterialButton mbApprovedApplicants = ViewBindings.findChildViewById(rootView, id);
      if (mbApprovedApplicants == null) {
        break missingId;
      }

      id = R.id.mbDeclinedApplicants;
      MaterialButton mbDeclinedApplicants = ViewBindings.findChildViewById(rootView, id);
      if (mbDeclinedApplicants == null) {
        break missingId;
      }

      id = R.id.mbNewApplicants;
      MaterialButton mbNewApplicants = ViewBindings.findChildViewById(rootView, id);
      if (mbNewApplicants == null) {
        break missingId;
      }

      id = R.id.mbPendingApproval;
      MaterialButton mbPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (mbPendingApproval == null) {
        break missingId;
      }

      id = R.id.sivCasting;
      ShapeableImageView sivCasting = ViewBindings.findChildViewById(rootView, id);
      if (sivCasting == null) {
        break missingId;
      }

      id = R.id.tvCastingEndDate;
      AppCompatTextView tvCastingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingEndDate == null) {
        break missingId;
      }

      id = R.id.tvCastingTitle;
      AppCompatTextView tvCastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a MaterialCardView. A different root type
      // fails here with a ClassCastException, and only after all seventeen lookups have succeeded.
      return new LayoutRvItemMyCreatedCastingBinding((MaterialCardView) rootView, barrier,
          cIsFeatured, cIsOnline, cIsOpen, cgFeatures, clRoot, llApplicants, llInfo,
          mbApprovedApplicants, mbDeclinedApplicants, mbNewApplicants, mbPendingApproval, sivCasting,
          tvCastingEndDate, tvCastingTitle, tvLocation, tvPaymentType);
    }
    // This is reached only through a break, so id still holds the failing lookup. The message
    // carries the full resource name, for example "com.alvotec.modelnow:id/tvLocation".
    String missingId = rootView.getResources().getResourceName(id);
    // The report is a NullPointerException, so a caller cannot tell a missing view from other null
    // errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
