/*
 * Gives typed access to the views of the model list card, a layout whose root is a
 * MaterialCardView holding a barrier, two images, a remove button and two text views. inflate
 * loads the layout resource and forwards to bind. bind can also take a root inflated elsewhere,
 * such as a view that is being reused. bind resolves the six children in field order and either
 * returns a fully populated holder or throws, so a caller never gets a partly filled instance.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemModelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivModelImage;

  @NonNull
  public final AppCompatImageView ivPremiumUserBadge;

  @NonNull
  public final MaterialButton mbRemove;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvModelName;

  private LayoutRvItemModelBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivModelImage, @NonNull AppCompatImageView ivPremiumUserBadge,
      @NonNull MaterialButton mbRemove, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvModelName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivModelImage = ivModelImage;
    this.ivPremiumUserBadge = ivPremiumUserBadge;
    this.mbRemove = mbRemove;
    this.tvLocation = tvLocation;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-based layout params; whatever container later receives
    // it supplies those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params for that parent
    // type. The separate addView runs only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_rv_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemModelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw
    // with id still holding the id just searched. If ivPremiumUserBadge is absent, barrier and
    // ivModelImage are found, id is R.id.ivPremiumUserBadge at the break, and mbRemove, tvLocation
    // and tvModelName are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivModelImage;
      AppCompatImageView ivModelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivModelImage == null) {
        break missingId;
      }

      id = R.id.ivPremiumUserBadge;
      AppCompatImageView ivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumUserBadge == null) {
        break missingId;
      }

      id = R.id.mbRemove;
      // The result is assigned to a MaterialButton variable, so the element with this id must be a
      // MaterialButton or a subclass, or the assignment throws ClassCastException.
      MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
      if (mbRemove == null) {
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

      // The cast assumes the layout's root element is a MaterialCardView. Any other root type
      // throws ClassCastException, even after all six children were found.
      return new LayoutRvItemModelBinding((MaterialCardView) rootView, barrier, ivModelImage,
          ivPremiumUserBadge, mbRemove, tvLocation, tvModelName);
    }
    // The id is turned into its resource entry name so the exception message shows which child of
    // this card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
