/*
 * Binds the photo selection dialog layout: a LinearLayout root holding an action bar, a circular
 * progress bar and a RecyclerView of model images. The action bar and progress bar are included
 * layouts, so bind wraps each in its own binding class instead of exposing the raw view. Callers
 * either inflate the layout or pass an existing root to bind, then read the public fields.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class FragmentApplyPhotoSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included action bar, built from the view with id actionBar.
   */
  @NonNull
  public final LayoutActionBarPhotoSelectionBinding actionBar;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvModelImages;

  private FragmentApplyPhotoSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarPhotoSelectionBinding actionBar,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvModelImages) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.rvModelImages = rvModelImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyPhotoSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyPhotoSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_photo_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyPhotoSelectionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so only the first missing id reaches the exception; for example,
    // a found actionBar but absent progressBar leaves id at R.id.progressBar.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, and the result becomes the
      // actionBar field.
      LayoutActionBarPhotoSelectionBinding binding_actionBar = LayoutActionBarPhotoSelectionBinding.bind(actionBar);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvModelImages;
      RecyclerView rvModelImages = ViewBindings.findChildViewById(rootView, id);
      if (rvModelImages == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new FragmentApplyPhotoSelectionDialogBinding((LinearLayout) rootView, binding_actionBar,
          binding_progressBar, rvModelImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
