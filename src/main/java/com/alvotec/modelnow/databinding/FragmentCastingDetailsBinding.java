/*
 * Binds the views of the fragment_casting_details layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which always ends in
 * bind, or hand an already inflated root straight to bind. bind resolves each required id in a
 * fixed order and wraps the two included layouts, actionBar and progressBar, in their own binding
 * classes. It builds the object only after every lookup has succeeded; the first absent id stops
 * the chain and is reported in a NullPointerException. Beyond these references the object keeps no
 * state, and getRoot returns the ConstraintLayout root.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

/**
 * Instances can come only from bind, because the constructor is private. Every field is final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentCastingDetailsBinding implements ViewBinding {
  /**
   * The root is the view passed to bind, not a view found by id. Outside code reaches it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included action bar's binding rather than the raw view, so its inner views are
   * reached through that object's fields.
   */
  @NonNull
  public final LayoutActionBarCastingBinding actionBar;

  @NonNull
  public final Chip cIsFeatured;

  @NonNull
  public final Chip cIsOnline;

  @NonNull
  public final Chip cIsOpen;

  @NonNull
  public final ChipGroup cgFeatures;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references in the layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final ExtendedFloatingActionButton fabApply;

  @NonNull
  public final AppCompatImageView ivVerified;

  @NonNull
  public final LinearLayout llCastingCreator;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPreferences;

  @NonNull
  public final MaterialCardView mcvDescription;

  @NonNull
  public final MaterialCardView mcvPayment;

  @NonNull
  public final MaterialCardView mcvPreferences;

  /**
   * Works the same way as descriptionGroup, for the views this Group references.
   */
  @NonNull
  public final Group paymentGroup;

  /**
   * Like actionBar, this stores the included layout's binding, not the view that bind found.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Found by R.id.root_container among the root's descendants. It is therefore a child view,
   * distinct from rootView, unlike the filter binding where the root itself fills this role.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ShapeableImageView sivCreator;

  @NonNull
  public final AppCompatImageView sivPremiumUserBadge;

  @NonNull
  public final AppCompatTextView tvCastingEndDate;

  @NonNull
  public final AppCompatTextView tvCastingTitle;

  @NonNull
  public final AppCompatTextView tvCastingsCount;

  @NonNull
  public final AppCompatTextView tvCreatorName;

  @NonNull
  public final AppCompatTextView tvCreatorStatus;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionValue;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final AppCompatTextView tvPaymentValue;

  @NonNull
  public final AppCompatTextView tvPreferenceTitle;

  @NonNull
  public final AppCompatTextView tvRating;

  private FragmentCastingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCastingBinding actionBar, @NonNull Chip cIsFeatured,
      @NonNull Chip cIsOnline, @NonNull Chip cIsOpen, @NonNull ChipGroup cgFeatures,
      @NonNull Group descriptionGroup, @NonNull FrameLayout f,
      @NonNull ExtendedFloatingActionButton fabApply, @NonNull AppCompatImageView ivVerified,
      @NonNull LinearLayout llCastingCreator, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPreferences, @NonNull MaterialCardView mcvDescription,
      @NonNull MaterialCardView mcvPayment, @NonNull MaterialCardView mcvPreferences,
      @NonNull Group paymentGroup, @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull LinearLayout rootContainer, @NonNull RecyclerView rvImages,
      @NonNull ShapeableImageView sivCreator, @NonNull AppCompatImageView sivPremiumUserBadge,
      @NonNull AppCompatTextView tvCastingEndDate, @NonNull AppCompatTextView tvCastingTitle,
      @NonNull AppCompatTextView tvCastingsCount, @NonNull AppCompatTextView tvCreatorName,
      @NonNull AppCompatTextView tvCreatorStatus, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDescriptionValue, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPayment, @NonNull AppCompatTextView tvPaymentTitle,
      @NonNull AppCompatTextView tvPaymentType, @NonNull AppCompatTextView tvPaymentValue,
      @NonNull AppCompatTextView tvPreferenceTitle, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cIsFeatured = cIsFeatured;
    this.cIsOnline = cIsOnline;
    this.cIsOpen = cIsOpen;
    this.cgFeatures = cgFeatures;
    this.descriptionGroup = descriptionGroup;
    this.f = f;
    this.fabApply = fabApply;
    this.ivVerified = ivVerified;
    this.llCastingCreator = llCastingCreator;
    this.llInfo = llInfo;
    this.llPreferences = llPreferences;
    this.mcvDescription = mcvDescription;
    this.mcvPayment = mcvPayment;
    this.mcvPreferences = mcvPreferences;
    this.paymentGroup = paymentGroup;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvImages = rvImages;
    this.sivCreator = sivCreator;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.tvCastingEndDate = tvCastingEndDate;
    this.tvCastingTitle = tvCastingTitle;
    this.tvCastingsCount = tvCastingsCount;
    this.tvCreatorName = tvCreatorName;
    this.tvCreatorStatus = tvCreatorStatus;
    this.tvDescription = tvDescription;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvLocation = tvLocation;
    this.tvPayment = tvPayment;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentValue = tvPaymentValue;
    this.tvPreferenceTitle = tvPreferenceTitle;
    this.tvRating = tvRating;
  }

  /**
   * Returns the same view bind was given, already narrowed to ConstraintLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentCastingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. A non-null parent is then used only to create the root's
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_casting_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below the root, so whether the root was just attached makes no difference
    // to the views it finds.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that was inflated elsewhere. Each failed lookup breaks out of the
   * labelled block and skips every later lookup. If, for example, both cgFeatures and tvRating are
   * absent, only cgFeatures is reported, because it comes earlier in this order.
   */
  @NonNull
  public static FragmentCastingDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each search, so that after a break it still holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views beneath rootView, never rootView itself, and returns
      // null when rootView is not a ViewGroup; with a leaf root, this first lookup already fails.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are not looked up in this method.
      LayoutActionBarCastingBinding binding_actionBar = LayoutActionBarCastingBinding.bind(actionBar);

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

      id = R.id.descriptionGroup;
      Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.f;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.fabApply;
      ExtendedFloatingActionButton fabApply = ViewBindings.findChildViewById(rootView, id);
      if (fabApply == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      AppCompatImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.llCastingCreator;
      LinearLayout llCastingCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCastingCreator == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llPreferences;
      LinearLayout llPreferences = ViewBindings.findChildViewById(rootView, id);
      if (llPreferences == null) {
        break missingId;
      }

      id = R.id.mcvDescription;
      MaterialCardView mcvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mcvDescription == null) {
        break missingId;
      }

      // The id is spelled mcv_payment, unlike the mcvPayment field, so renaming that id in the
      // layout must be matched here.
      id = R.id.mcv_payment;
      MaterialCardView mcvPayment = ViewBindings.findChildViewById(rootView, id);
      if (mcvPayment == null) {
        break missingId;
      }

      id = R.id.mcvPreferences;
      MaterialCardView mcvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (mcvPreferences == null) {
        break missingId;
      }

      id = R.id.paymentGroup;
      Group paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Kept as a plain View because only the wrapping binding is stored, so the include's root
      // class does not matter to this method.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // The id is spelled root_container rather than rootContainer, so a layout rename must match
      // this lookup.
      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sivCreator;
      ShapeableImageView sivCreator = ViewBindings.findChildViewById(rootView, id);
      if (sivCreator == null) {
        break missingId;
      }

      id = R.id.sivPremiumUserBadge;
      AppCompatImageView sivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sivPremiumUserBadge == null) {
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

      id = R.id.tvCastingsCount;
      AppCompatTextView tvCastingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingsCount == null) {
        break missingId;
      }

      id = R.id.tvCreatorName;
      AppCompatTextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tvCreatorStatus;
      AppCompatTextView tvCreatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorStatus == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      AppCompatTextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.tvPaymentType;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      AppCompatTextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvPreferenceTitle;
      AppCompatTextView tvPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceTitle == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout; that check comes after all lookups, so a missing id
      // is reported before a wrong root type.
      return new FragmentCastingDetailsBinding((ConstraintLayout) rootView, binding_actionBar,
          cIsFeatured, cIsOnline, cIsOpen, cgFeatures, descriptionGroup, f, fabApply, ivVerified,
          llCastingCreator, llInfo, llPreferences, mcvDescription, mcvPayment, mcvPreferences,
          paymentGroup, binding_progressBar, rootContainer, rvImages, sivCreator, sivPremiumUserBadge,
          tvCastingEndDate, tvCastingTitle, tvCastingsCount, tvCreatorName, tvCreatorStatus,
          tvDescription, tvDescriptionValue, tvLocation, tvPayment, tvPaymentTitle, tvPaymentType,
          tvPaymentValue, tvPreferenceTitle, tvRating);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, e.g.
    // "com.alvotec.modelnow:id/tvRating" when tvRating is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
