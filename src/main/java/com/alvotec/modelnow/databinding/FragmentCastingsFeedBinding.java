/*
 * Binds the four views of the fragment_castings_feed layout to typed final fields. inflate creates
 * the tree and passes it to bind, or bind takes a tree inflated elsewhere. bind finds each view by
 * id in a fixed order and wraps the included progress bar in its own binding. It throws a
 * NullPointerException naming the first id it cannot find.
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

/**
 * Created only through bind; its fields are final references into a single inflated tree.
 */
public final class FragmentCastingsFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgFilterChips;

  @NonNull
  public final HorizontalScrollView hsvFilterChips;

  /**
   * Stores the included layout's binding, not the raw view found by id.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvCastingFeed;

  private FragmentCastingsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgFilterChips, @NonNull HorizontalScrollView hsvFilterChips,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull RecyclerView rvCastingFeed) {
    this.rootView = rootView;
    this.cgFilterChips = cgFilterChips;
    this.hsvFilterChips = hsvFilterChips;
    this.progressBar = progressBar;
    this.rvCastingFeed = rvCastingFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastingsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastingsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_castings_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastingsFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. The message
    // then reads e.g. "Missing required view with ID:
    // com.alvotec.modelnow:id/rvCastingFeed".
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
      // Looked up as a plain View and then wrapped by LayoutCircleProgressBarBinding.bind, which
      // checks only that the include's root is present.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvCastingFeed;
      RecyclerView rvCastingFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvCastingFeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout; it runs only after all four lookups have succeeded.
      return new FragmentCastingsFeedBinding((ConstraintLayout) rootView, cgFilterChips,
          hsvFilterChips, binding_progressBar, rvCastingFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
