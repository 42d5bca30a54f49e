/*
 * Holds typed references to the views of one applicant list item whose root is a MaterialCardView.
 * Both inflate overloads end in bind, which finds six views below the root and throws a
 * NullPointerException naming the first id it cannot find. The mcvLikedApplicants field is not
 * searched for but taken from the root, so it and getRoot give the same card.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemNewApplicantsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clApplicants;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final MaterialCardView mcvLikedApplicants;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final AppCompatImageView sivPremiumUserBadge;

  @NonNull
  public final AppCompatTextView tvApplicantName;

  @NonNull
  public final AppCompatTextView tvModelStatus;

  /**
   * Private so that instances come only from bind, once every view has been found.
   */
  private LayoutRvItemNewApplicantsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clApplicants, @NonNull FrameLayout f,
      @NonNull MaterialCardView mcvLikedApplicants, @NonNull ShapeableImageView siv,
      @NonNull AppCompatImageView sivPremiumUserBadge, @NonNull AppCompatTextView tvApplicantName,
      @NonNull AppCompatTextView tvModelStatus) {
    this.rootView = rootView;
    this.clApplicants = clApplicants;
    this.f = f;
    this.mcvLikedApplicants = mcvLikedApplicants;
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
  public static LayoutRvItemNewApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemNewApplicantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; attaching, if asked for,
    // is done on the next lines.
    View root = inflater.inflate(R.layout.layout_rv_item_new_applicants, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemNewApplicantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The root is used as it is, with no search and no null check, and id is not changed, so a
      // later failure still names the view that was missing. A root of another type fails here
      // with a ClassCastException, before siv and the other later lookups run.
      MaterialCardView mcvLikedApplicants = (MaterialCardView) rootView;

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

      id = R.id.tvModelStatus;
      AppCompatTextView tvModelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModelStatus == null) {
        break missingId;
      }

      // The root was already cast above, so this cast cannot fail once the lookups have passed.
      return new LayoutRvItemNewApplicantsBinding((MaterialCardView) rootView, clApplicants, f,
          mcvLikedApplicants, siv, sivPremiumUserBadge, tvApplicantName, tvModelStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
