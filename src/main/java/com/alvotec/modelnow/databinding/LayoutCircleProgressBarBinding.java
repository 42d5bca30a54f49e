/*
 * Binds a layout made of a single CircularProgressIndicator, exposing it both as the root and as
 * the public progressBar field. bind only null-checks the root and casts it, so no id lookup takes
 * place and no missing-view error can be raised.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alvotec.modelnow.R;

public final class LayoutCircleProgressBarBinding implements ViewBinding {
  @NonNull
  private final CircularProgressIndicator rootView;

  /**
   * This field holds the same object as rootView, because bind casts the same view for both.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  private LayoutCircleProgressBarBinding(@NonNull CircularProgressIndicator rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CircularProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, since the inflater is told not to attach.
    // The root is attached afterwards through addView, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_circle_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The progress bar is the root itself, so it is taken by a cast and not by an id search. A
    // root of another type fails here with a ClassCastException.
    CircularProgressIndicator progressBar = (CircularProgressIndicator) rootView;

    return new LayoutCircleProgressBarBinding((CircularProgressIndicator) rootView, progressBar);
  }
}
