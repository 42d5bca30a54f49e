/*
 * Binds the main action-bar layout: inflate creates the view tree and passes its root to bind,
 * which finds four image children (back button, filter, ring and logo) by ID and stores them with
 * the root. bind throws a NullPointerException naming the first missing ID, so every returned
 * binding holds all four views.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class LayoutActionBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivRing;

  @NonNull
  public final AppCompatImageView tvLogo;

  private LayoutActionBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackButton, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivRing, @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ivFilter = ivFilter;
    this.ivRing = ivRing;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is this layout's
    // root rather than parent; parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_action_bar_main, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      // Searches only below rootView, so a match on the root's own ID is never returned.
      AppCompatImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivRing;
      AppCompatImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      // The logo is an AppCompatImageView despite the tv prefix, so the layout must declare that
      // type under tvLogo.
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout as the layout's top element.
      return new LayoutActionBarMainBinding((ConstraintLayout) rootView, ivBackButton, ivFilter,
          ivRing, tvLogo);
    }
    // Lookups run in a fixed order, so with ivFilter and tvLogo both absent the message names
    // ivFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
