/*
 * Wraps the fragment_model_images layout, whose root view is itself the RecyclerView rvModelFeed;
 * inflate builds the view and bind checks and casts it.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvotec.modelnow.R;

public final class FragmentModelImagesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvModelFeed;

  private FragmentModelImagesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvModelFeed) {
    this.rootView = rootView;
    this.rvModelFeed = rvModelFeed;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_model_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelImagesBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException naming the parameter, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only exposed view is its root, so the same object fills both rootView and
    // rvModelFeed; a root that is not a RecyclerView fails with ClassCastException.
    RecyclerView rvModelFeed = (RecyclerView) rootView;

    return new FragmentModelImagesBinding((RecyclerView) rootView, rvModelFeed);
  }
}
