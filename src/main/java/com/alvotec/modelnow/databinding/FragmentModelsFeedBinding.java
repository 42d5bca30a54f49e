/*
 * Holds typed references to the views of the fragment_models_feed layout and is built the same way
 * as the profile binding. Inflate creates the tree without attaching through the inflater, then
 * bind looks up each required child and stops at the first missing id with a NullPointerException
 * naming it. The root is cast to ConstraintLayout once all lookups pass. The progressBar entry is
 * held as a LayoutCircleProgressBarBinding rather than as a view.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.alvotec.modelnow.R;

public final class FragmentModelsFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgFilterChips;

  @NonNull
  public final HorizontalScrollView hsvFilterChips;

  /**
   * A nested binding rather than a view; the views under progressBar are reached through this
   * object.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvModelFeed;

  private FragmentModelsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgFilterChips, @NonNull HorizontalScrollView hsvFilterChips,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull RecyclerView rvModelFeed) {
    this.rootView = rootView;
    this.cgFilterChips = cgFilterChips;
    this.hsvFilterChips = hsvFilterChips;
    this.progressBar = progressBar;
    this.rvModelFeed = rvModelFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_models_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelsFeedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.cgFilterChips;
      ChipGroup cgFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterChips == null) {
        break missingId;
      }

      id = R.id.hsvFilterChips;
      HorizontalScrollView hsvFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (hsvFilterChips == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View, since any narrower typing is left to
      // LayoutCircleProgressBarBinding; only its presence is checked here.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the rvModelFeed lookup, so anything LayoutCircleProgressBarBinding.bind throws
      // surfaces before rvModelFeed is checked.
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvModelFeed;
      RecyclerView rvModelFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvModelFeed == null) {
        break missingId;
      }

      // The cast comes only after every lookup has passed, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentModelsFeedBinding((ConstraintLayout) rootView, cgFilterChips,
          hsvFilterChips, binding_progressBar, rvModelFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
