/*
 * Binds the fragment_create_casting layout, whose root is a NestedScrollView holding a circular
 * progress bar include and a ViewPager2. inflate creates the views and passes the root to bind.
 * bind looks up both children and, if either is absent, throws with that id's resource name.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvotec.modelnow.R;

public final class FragmentCreateCastingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final ViewPager2 vpCreateCasting;

  /**
   * Reachable only through bind, so both references have been found before construction.
   */
  private FragmentCreateCastingBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull ViewPager2 vpCreateCasting) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vpCreateCasting = vpCreateCasting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; it must be non-null if
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentCreateCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCastingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // Checked after the progress bar include is bound, so when both children are absent the
      // message names progressBar.
      id = R.id.vpCreateCasting;
      ViewPager2 vpCreateCasting = ViewBindings.findChildViewById(rootView, id);
      if (vpCreateCasting == null) {
        break missingId;
      }

      // Casting to NestedScrollView requires that type to be the layout's root; otherwise
      // ClassCastException is thrown.
      return new FragmentCreateCastingBinding((NestedScrollView) rootView, binding_progressBar,
          vpCreateCasting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
