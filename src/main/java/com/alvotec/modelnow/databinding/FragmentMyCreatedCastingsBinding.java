/*
 * Binds the created castings list screen, which holds an empty state section, a not logged in
 * section, a progress section and a list. inflate builds the layout and passes its root to bind.
 * bind resolves the four children in a fixed order, wrapping each included section in its own
 * binding. It returns an instance only when all four are present; otherwise it throws, naming the
 * first missing id. All four views are held together, and this class sets no visibility on any of
 * them.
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

public final class FragmentMyCreatedCastingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyContentBinding emptyContentLayout;

  @NonNull
  public final LayoutNotLoggedInBinding notLoggedInLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvMyCastingFeed;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private FragmentMyCreatedCastingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyContentBinding emptyContentLayout,
      @NonNull LayoutNotLoggedInBinding notLoggedInLayout,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvMyCastingFeed) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.notLoggedInLayout = notLoggedInLayout;
    this.progressBar = progressBar;
    this.rvMyCastingFeed = rvMyCastingFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreatedCastingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreatedCastingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back, then attaches it only on request. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_created_castings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreatedCastingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, and id keeps the value of the failed
    // lookup.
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
      // The not logged in section is required like the others. A layout without it fails bind even
      // when the list and empty state exist.
      LayoutNotLoggedInBinding binding_notLoggedInLayout = LayoutNotLoggedInBinding.bind(notLoggedInLayout);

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMyCreatedCastingsBinding((ConstraintLayout) rootView,
          binding_emptyContentLayout, binding_notLoggedInLayout, binding_progressBar,
          rvMyCastingFeed);
    }
    // For example, with both notLoggedInLayout and progressBar absent, the lookups stop at
    // notLoggedInLayout, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
