/*
 * Binds the favorite models list screen: an empty state section, a not logged in section, a
 * progress section and a list. A caller obtains an instance through inflate, which creates the
 * layout and forwards its root, or through bind on an existing root. bind checks the four children
 * in order, wraps each included section in a nested binding, and returns a complete instance or
 * throws naming the first absent id. The fields are final and public, and the root is reachable
 * only through getRoot.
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

public final class FragmentMyFavoriteModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyContentBinding emptyContentLayout;

  @NonNull
  public final LayoutNotLoggedInBinding notLoggedInLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvFavoriteModelsFeed;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentMyFavoriteModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyContentBinding emptyContentLayout,
      @NonNull LayoutNotLoggedInBinding notLoggedInLayout,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvFavoriteModelsFeed) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.notLoggedInLayout = notLoggedInLayout;
    this.progressBar = progressBar;
    this.rvFavoriteModelsFeed = rvFavoriteModelsFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoriteModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the layout comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoriteModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_favorite_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoriteModelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block either returns a full instance or is left by a break at the first null lookup, so
    // the code after it handles only the failure case.
    missingId: {
      id = R.id.emptyContentLayout;
      View emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }
      LayoutEmptyContentBinding binding_emptyContentLayout = LayoutEmptyContentBinding.bind(emptyContentLayout);

      id = R.id.notLoggedInLayout;
      View notLoggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInLayout == null) {
        break missingId;
      }
      // Required like the other sections; a root lacking it makes bind throw even if the list is
      // present.
      LayoutNotLoggedInBinding binding_notLoggedInLayout = LayoutNotLoggedInBinding.bind(notLoggedInLayout);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvFavoriteModelsFeed;
      RecyclerView rvFavoriteModelsFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteModelsFeed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMyFavoriteModelsBinding((ConstraintLayout) rootView,
          binding_emptyContentLayout, binding_notLoggedInLayout, binding_progressBar,
          rvFavoriteModelsFeed);
    }
    // getResourceName yields package:type/entry, for example
    // com.alvotec.modelnow:id/rvFavoriteModelsFeed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so a caller
    // catching it sees only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
