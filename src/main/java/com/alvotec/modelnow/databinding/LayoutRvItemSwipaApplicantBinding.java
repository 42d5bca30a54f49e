/*
 * Binds an applicant card that holds a ViewPager2 with a ScrollingPagerIndicator, two text views,
 * an image view, two overlay frames, a ConstraintLayout and two views typed only as View. The
 * inflate overloads load the layout and pass its root to bind, which resolves ten children one by
 * one. The binding is built only after every lookup succeeds. The first absent id ends the search
 * and is reported by name in a NullPointerException, and the root must also be a MaterialCardView
 * or the final cast fails.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutRvItemSwipaApplicantBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * constraintLayout2 is a descendant found by id, not the root; the root stays a MaterialCardView
   * reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ScrollingPagerIndicator diPagerDots;

  @NonNull
  public final AppCompatImageView ivRecommended;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvModelName;

  /**
   * vNext and vPrevious are bound as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View vNext;

  @NonNull
  public final View vPrevious;

  @NonNull
  public final ViewPager2 vpModelImages;

  private LayoutRvItemSwipaApplicantBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull ScrollingPagerIndicator diPagerDots,
      @NonNull AppCompatImageView ivRecommended, @NonNull FrameLayout leftOverlay,
      @NonNull FrameLayout rightOverlay, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvModelName, @NonNull View vNext, @NonNull View vPrevious,
      @NonNull ViewPager2 vpModelImages) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.diPagerDots = diPagerDots;
    this.ivRecommended = ivRecommended;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.tvLocation = tvLocation;
    this.tvModelName = tvModelName;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vpModelImages = vpModelImages;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemSwipaApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemSwipaApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent. The optional
    // add below then throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_rv_item_swipa_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemSwipaApplicantBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one id variable, and each assignment comes before its search, so a
    // break always leaves the id of the view that was not found. For example, if the first nine
    // resolve and vpModelImages is missing, the message names vpModelImages.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.diPagerDots;
      ScrollingPagerIndicator diPagerDots = ViewBindings.findChildViewById(rootView, id);
      if (diPagerDots == null) {
        break missingId;
      }

      id = R.id.ivRecommended;
      AppCompatImageView ivRecommended = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommended == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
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

      id = R.id.vNext;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.vPrevious;
      View vPrevious = ViewBindings.findChildViewById(rootView, id);
      if (vPrevious == null) {
        break missingId;
      }

      id = R.id.vpModelImages;
      ViewPager2 vpModelImages = ViewBindings.findChildViewById(rootView, id);
      if (vpModelImages == null) {
        break missingId;
      }

      // The MaterialCardView cast comes only after all ten children resolve, so a wrong root type
      // surfaces as ClassCastException only when the children are present.
      return new LayoutRvItemSwipaApplicantBinding((MaterialCardView) rootView, constraintLayout2,
          diPagerDots, ivRecommended, leftOverlay, rightOverlay, tvLocation, tvModelName, vNext,
          vPrevious, vpModelImages);
    }
    // Only a break reaches this line, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
