/*
 * Binds the loved-models screen: a RecyclerView for the feed plus three included layouts, each
 * wrapped in its own binding class. inflate builds the tree from R.layout.fragment_loved_models,
 * and bind looks up the four children by id. If any is absent, bind fails at once with that id's
 * resource name. All four sit under one ConstraintLayout root, and this class sets no visibility
 * on any of them.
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

public final class FragmentLovedModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the included view found by id, so its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final LayoutEmptyContentBinding emptyContentLayout;

  @NonNull
  public final LayoutNotLoggedInBinding notLoggedInLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvLovedModelsFeed;

  private FragmentLovedModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyContentBinding emptyContentLayout,
      @NonNull LayoutNotLoggedInBinding notLoggedInLayout,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvLovedModelsFeed) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.notLoggedInLayout = notLoggedInLayout;
    this.progressBar = progressBar;
    this.rvLovedModelsFeed = rvLovedModelsFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLovedModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLovedModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_loved_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLovedModelsBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the first missing view
    // in this order: emptyContentLayout, notLoggedInLayout, progressBar, rvLovedModelsFeed.
    missingId: {
      id = R.id.emptyContentLayout;
      View emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the included
      // layout is reported before a missing rvLovedModelsFeed would be.
      LayoutEmptyContentBinding binding_emptyContentLayout = LayoutEmptyContentBinding.bind(emptyContentLayout);

      id = R.id.notLoggedInLayout;
      View notLoggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInLayout == null) {
        break missingId;
      }
      LayoutNotLoggedInBinding binding_notLoggedInLayout = LayoutNotLoggedInBinding.bind(notLoggedInLayout);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvLovedModelsFeed;
      RecyclerView rvLovedModelsFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvLovedModelsFeed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentLovedModelsBinding((ConstraintLayout) rootView, binding_emptyContentLayout,
          binding_notLoggedInLayout, binding_progressBar, rvLovedModelsFeed);
    }
    // Converts the id left by the break into its resource name for the message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
