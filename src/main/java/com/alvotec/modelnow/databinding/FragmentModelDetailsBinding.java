/*
 * Holds typed references to the views of the fragment_model_details layout so callers can use them
 * without repeated lookups. inflate builds the view tree from the layout and hands it to bind,
 * which looks up each required view by id under the root, binds the two included layouts through
 * their own binding classes, and passes everything to the private constructor. If any looked-up
 * view is absent, bind throws instead of returning a partial binding, so every looked-up view held
 * by a returned instance is non-null. The instance keeps no other state and does no rebinding.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CollapsibleToolbar;

/**
 * Exposes views only: unlike a data-binding class it has no variables, observers or dirty flags,
 * so callers set view contents themselves.
 */
public final class FragmentModelDetailsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included action bar layout rather than a View; the include's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutActionBarModelDetailsBinding actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * barrier1, barrier2 and guideline4 are ConstraintLayout positioning helpers, exposed like any
   * other view that has an id.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  /**
   * A CoordinatorLayout found beneath the root ConstraintLayout, so it is a different view from
   * rootView despite its name.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * Typed as the app's own CollapsibleToolbar; the view with this id in the layout has to be that
   * type for bind to succeed.
   */
  @NonNull
  public final CollapsibleToolbar collapsingToolbar;

  @NonNull
  public final ExtendedFloatingActionButton extendedFloatingActionButton;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final HorizontalScrollView hsvActionButtons;

  @NonNull
  public final AppCompatImageView ivVerified;

  @NonNull
  public final MaterialButton mbFavorite;

  @NonNull
  public final MaterialButton mbMessage;

  @NonNull
  public final MaterialButton mbShare;

  /**
   * The included circle progress bar layout, bound through its own binding class like actionBar.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivCoverImage;

  @NonNull
  public final ShapeableImageView sivPremiumUserBadge;

  @NonNull
  public final TabLayout tlModelDetailsTabs;

  @NonNull
  public final AppCompatTextView tvIsPremium;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvRatingCount;

  @NonNull
  public final ViewPager2 vpModelDetailsPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores them.
   */
  private FragmentModelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarModelDetailsBinding actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull CoordinatorLayout clRoot,
      @NonNull CollapsibleToolbar collapsingToolbar,
      @NonNull ExtendedFloatingActionButton extendedFloatingActionButton,
      @NonNull FrameLayout flAvatar, @NonNull Guideline guideline4,
      @NonNull HorizontalScrollView hsvActionButtons, @NonNull AppCompatImageView ivVerified,
      @NonNull MaterialButton mbFavorite, @NonNull MaterialButton mbMessage,
      @NonNull MaterialButton mbShare, @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull ShapeableImageView sivAvatar, @NonNull ShapeableImageView sivCoverImage,
      @NonNull ShapeableImageView sivPremiumUserBadge, @NonNull TabLayout tlModelDetailsTabs,
      @NonNull AppCompatTextView tvIsPremium, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvModelName, @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvRatingCount, @NonNull ViewPager2 vpModelDetailsPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.clRoot = clRoot;
    this.collapsingToolbar = collapsingToolbar;
    this.extendedFloatingActionButton = extendedFloatingActionButton;
    this.flAvatar = flAvatar;
    this.guideline4 = guideline4;
    this.hsvActionButtons = hsvActionButtons;
    this.ivVerified = ivVerified;
    this.mbFavorite = mbFavorite;
    this.mbMessage = mbMessage;
    this.mbShare = mbShare;
    this.progressBar = progressBar;
    this.sivAvatar = sivAvatar;
    this.sivCoverImage = sivCoverImage;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.tlModelDetailsTabs = tlModelDetailsTabs;
    this.tvIsPremium = tvIsPremium;
    this.tvLocation = tvLocation;
    this.tvModelName = tvModelName;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
    this.vpModelDetailsPager = vpModelDetailsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed more narrowly than the View declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params are resolved from it, but never attaches
    // here; when attachToParent is true, parent must be non-null or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_model_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and bind share one lookup path, so inflated views pass the same required-view checks
    // as views bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentModelDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Each step stores its id in id before searching, and the checks follow declaration order:
    // with both mbShare and tvRating absent, the error names mbShare.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include's root view goes to its own binding's bind, which looks up the include's inner
      // views.
      LayoutActionBarModelDetailsBinding binding_actionBar = LayoutActionBarModelDetailsBinding.bind(actionBar);

      id = R.id.appBarLayout;
      // The found view is assigned to a typed local, so a view of another type with this id fails
      // with ClassCastException rather than being reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.clRoot;
      CoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsibleToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.extendedFloatingActionButton;
      ExtendedFloatingActionButton extendedFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (extendedFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Looked up by the id hsv_actionButtons, whose form differs from the field name
      // hsvActionButtons.
      id = R.id.hsv_actionButtons;
      HorizontalScrollView hsvActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (hsvActionButtons == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      AppCompatImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.mbFavorite;
      MaterialButton mbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mbFavorite == null) {
        break missingId;
      }

      id = R.id.mbMessage;
      MaterialButton mbMessage = ViewBindings.findChildViewById(rootView, id);
      if (mbMessage == null) {
        break missingId;
      }

      id = R.id.mbShare;
      MaterialButton mbShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShare == null) {
        break missingId;
      }

      // Looked up as a plain View because it goes to LayoutCircleProgressBarBinding.bind rather
      // than straight into a typed field.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.sivCoverImage;
      ShapeableImageView sivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (sivCoverImage == null) {
        break missingId;
      }

      id = R.id.sivPremiumUserBadge;
      ShapeableImageView sivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sivPremiumUserBadge == null) {
        break missingId;
      }

      id = R.id.tlModelDetailsTabs;
      TabLayout tlModelDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlModelDetailsTabs == null) {
        break missingId;
      }

      id = R.id.tvIsPremium;
      AppCompatTextView tvIsPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPremium == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      AppCompatTextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.vpModelDetailsPager;
      ViewPager2 vpModelDetailsPager = ViewBindings.findChildViewById(rootView, id);
      if (vpModelDetailsPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentModelDetailsBinding((ConstraintLayout) rootView, binding_actionBar,
          appBarLayout, barrier1, barrier2, clRoot, collapsingToolbar, extendedFloatingActionButton,
          flAvatar, guideline4, hsvActionButtons, ivVerified, mbFavorite, mbMessage, mbShare,
          binding_progressBar, sivAvatar, sivCoverImage, sivPremiumUserBadge, tlModelDetailsTabs,
          tvIsPremium, tvLocation, tvModelName, tvRating, tvRatingCount, vpModelDetailsPager);
    }
    // getResourceName yields the full package:type/entry name of the id that was not found, which
    // names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
