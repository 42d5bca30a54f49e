/*
 * Binds the applied castings list screen, made of an empty state section, a progress section and a
 * list. Callers get an instance from inflate, which creates the layout, or from bind on an
 * existing root. bind resolves the three children in order and either builds the instance or
 * throws with the resource name of the first missing id. Every field is final and set once.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class FragmentMyAppliedCastingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyContentBinding emptyContentLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvMyCastingFeed;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private FragmentMyAppliedCastingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyContentBinding emptyContentLayout,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvMyCastingFeed) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.progressBar = progressBar;
    this.rvMyCastingFeed = rvMyCastingFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAppliedCastingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and its root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppliedCastingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root itself is returned. The optional addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_applied_castings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAppliedCastingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so the code after this block runs only when a lookup returned
    // null.
    missingId: {
      id = R.id.emptyContentLayout;
      View emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }
      // The empty state is an included layout, so it gets its own nested binding right away.
      LayoutEmptyContentBinding binding_emptyContentLayout = LayoutEmptyContentBinding.bind(emptyContentLayout);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvMyCastingFeed;
      RecyclerView rvMyCastingFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCastingFeed == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind fails with ClassCastException on any other
      // root type.
      return new FragmentMyAppliedCastingsBinding((ConstraintLayout) rootView,
          binding_emptyContentLayout, binding_progressBar, rvMyCastingFeed);
    }
    // Because the block stops at the first null, only the earliest missing id in the order
    // emptyContentLayout, progressBar, rvMyCastingFeed is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
