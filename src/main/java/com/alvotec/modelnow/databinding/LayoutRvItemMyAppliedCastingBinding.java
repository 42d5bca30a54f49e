/*
 * Binds the applied-casting list card: a MaterialCardView root with a barrier, three chips, a chip
 * group, an info container, a pending-approval button, an image and four text views. Both inflate
 * overloads end in bind, which resolves the twelve child references by id in field order. The
 * first missing id stops construction with a NullPointerException naming that id; otherwise every
 * field is set once and never reassigned. getRoot returns the card typed as MaterialCardView, so
 * callers can use card methods without casting.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemMyAppliedCastingBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llInfo;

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
   * Private so instances come only from bind, which passes views that were each found under
   * rootView.
   */
  private LayoutRvItemMyAppliedCastingBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull Chip cIsFeatured, @NonNull Chip cIsOnline,
      @NonNull Chip cIsOpen, @NonNull ChipGroup cgFeatures, @NonNull LinearLayout llInfo,
      @NonNull MaterialButton mbPendingApproval, @NonNull ShapeableImageView sivCasting,
      @NonNull AppCompatTextView tvCastingEndDate, @NonNull AppCompatTextView tvCastingTitle,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvPaymentType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cIsFeatured = cIsFeatured;
    this.cIsOnline = cIsOnline;
    this.cIsOpen = cIsOpen;
    this.cgFeatures = cgFeatures;
    this.llInfo = llInfo;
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
    return rootView;
  }

  @NonNull
  public static LayoutRvItemMyAppliedCastingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-based layout params; the container that later takes
    // it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemMyAppliedCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching yields layout params suited to that parent.
    // The addView below runs only for attachToParent true, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_rv_item_my_applied_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemMyAppliedCastingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores the id before searching, so a break carries the failing id to the throw. If
    // tvCastingTitle is missing, the nine earlier lookups succeed, id is R.id.tvCastingTitle at
    // the break, and tvLocation and tvPaymentType are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cIsFeatured;
      // The result is assigned to a Chip variable, so the element with this id must be a Chip or a
      // subclass, or ClassCastException is thrown. The same holds for each typed lookup in this
      // block.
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

      // The group is searched after the three chips, so if a chip and the group are both absent,
      // the chip's id is the one reported.
      id = R.id.cgFeatures;
      ChipGroup cgFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cgFeatures == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      // Reached only when all twelve lookups return non-null. The cast requires the layout's root
      // element to be a MaterialCardView, or a ClassCastException is thrown despite every child
      // being present.
      return new LayoutRvItemMyAppliedCastingBinding((MaterialCardView) rootView, barrier,
          cIsFeatured, cIsOnline, cIsOpen, cgFeatures, llInfo, mbPendingApproval, sivCasting,
          tvCastingEndDate, tvCastingTitle, tvLocation, tvPaymentType);
    }
    // getResourceName gives the package:id/name form of the failing id, so the message names the
    // exact child of this card that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
