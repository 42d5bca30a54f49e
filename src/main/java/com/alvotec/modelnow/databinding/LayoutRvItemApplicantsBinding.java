/*
 * Holds typed references to the views of one layout_rv_item_applicants entry: a MaterialCardView
 * root containing a ConstraintLayout, image views, two MaterialButtons and two text views. bind
 * looks up nine children by id in declaration order and stops at the first one that is null,
 * turning it into a NullPointerException with that id's resource name. The root itself serves as
 * both rootView and mcvApplicantsRoot and is taken by cast rather than lookup. The inflate methods
 * only create the tree, attach it if asked, and delegate to bind.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemApplicantsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clApplicants;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialButton mbLikeDislike;

  @NonNull
  public final MaterialButton mbMessage;

  /**
   * Refers to the same MaterialCardView object as getRoot(); both come from casting the root in
   * bind, so a change made through one is seen through the other.
   */
  @NonNull
  public final MaterialCardView mcvApplicantsRoot;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final AppCompatImageView sivPremiumUserBadge;

  @NonNull
  public final AppCompatTextView tvApplicantName;

  @NonNull
  public final AppCompatTextView tvModelStatus;

  private LayoutRvItemApplicantsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clApplicants, @NonNull FrameLayout f, @NonNull ImageView ivArrow,
      @NonNull MaterialButton mbLikeDislike, @NonNull MaterialButton mbMessage,
      @NonNull MaterialCardView mcvApplicantsRoot, @NonNull ShapeableImageView siv,
      @NonNull AppCompatImageView sivPremiumUserBadge, @NonNull AppCompatTextView tvApplicantName,
      @NonNull AppCompatTextView tvModelStatus) {
    this.rootView = rootView;
    this.clApplicants = clApplicants;
    this.f = f;
    this.ivArrow = ivArrow;
    this.mbLikeDislike = mbLikeDislike;
    this.mbMessage = mbMessage;
    this.mcvApplicantsRoot = mcvApplicantsRoot;
    this.siv = siv;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.tvApplicantName = tvApplicantName;
    this.tvModelStatus = tvModelStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemApplicantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so the root gets layout params derived
    // from parent while the choice to attach stays with the caller.
    View root = inflater.inflate(R.layout.layout_rv_item_applicants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemApplicantsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below with id still set to that lookup's id; if
    // all lookups succeed, the return inside the block is reached.
    missingId: {
      id = R.id.clApplicants;
      ConstraintLayout clApplicants = ViewBindings.findChildViewById(rootView, id);
      if (clApplicants == null) {
        break missingId;
      }

      id = R.id.f;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The id's resource name is mb_like_dislike, not the field name, so a missing button is
      // reported under that underscored name.
      id = R.id.mb_like_dislike;
      MaterialButton mbLikeDislike = ViewBindings.findChildViewById(rootView, id);
      if (mbLikeDislike == null) {
        break missingId;
      }

      id = R.id.mbMessage;
      MaterialButton mbMessage = ViewBindings.findChildViewById(rootView, id);
      if (mbMessage == null) {
        break missingId;
      }

      // Taken from the root by cast, between the lookups, so it cannot cause a missing-id break;
      // if the earlier lookups succeed, a root of another type fails here with ClassCastException.
      MaterialCardView mcvApplicantsRoot = (MaterialCardView) rootView;

      id = R.id.siv;
      ShapeableImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.sivPremiumUserBadge;
      AppCompatImageView sivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sivPremiumUserBadge == null) {
        break missingId;
      }

      id = R.id.tvApplicantName;
      AppCompatTextView tvApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantName == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every argument to the constructor is known to be
      // non-null.
      id = R.id.tvModelStatus;
      AppCompatTextView tvModelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModelStatus == null) {
        break missingId;
      }

      return new LayoutRvItemApplicantsBinding((MaterialCardView) rootView, clApplicants, f, ivArrow,
          mbLikeDislike, mbMessage, mcvApplicantsRoot, siv, sivPremiumUserBadge, tvApplicantName,
          tvModelStatus);
    }
    // For example, a root that contains clApplicants and the second looked-up child but no ivArrow
    // stops at the third lookup, and the message ends with id/ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
