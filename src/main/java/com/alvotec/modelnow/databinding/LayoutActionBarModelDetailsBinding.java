/*
 * Wraps the model-details action bar layout, a ConstraintLayout holding three MaterialButtons, so
 * callers reach the back, favorite and message buttons as typed fields instead of repeated
 * findViewById calls. Both inflate overloads end in bind, the one place where the children are
 * resolved and checked. bind also accepts a view that was inflated elsewhere. Once built, the
 * binding holds fixed references and does not look them up again.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutActionBarModelDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbBackButton;

  @NonNull
  public final MaterialButton mbFavorite;

  @NonNull
  public final MaterialButton mbMessage;

  private LayoutActionBarModelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbBackButton, @NonNull MaterialButton mbFavorite,
      @NonNull MaterialButton mbMessage) {
    this.rootView = rootView;
    this.mbBackButton = mbBackButton;
    this.mbFavorite = mbFavorite;
    this.mbMessage = mbMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarModelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while leaving attachment to the check below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_action_bar_model_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarModelDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.mbBackButton;
      MaterialButton mbBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mbBackButton == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new LayoutActionBarModelDetailsBinding((ConstraintLayout) rootView, mbBackButton,
          mbFavorite, mbMessage);
    }
    // If both mbFavorite and mbMessage are absent, id still holds R.id.mbFavorite, so the message
    // names only that one, as package:id/mbFavorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
