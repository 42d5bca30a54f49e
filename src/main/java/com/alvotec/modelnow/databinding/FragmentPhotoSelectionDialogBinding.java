/*
 * Binds the photo selection dialog layout, exposing its action bar section, a progress section and
 * the image list. inflate creates the layout and passes its root to bind; bind can also be called
 * directly on an existing root. bind looks up the three children in a fixed order and returns an
 * instance only when all are found, otherwise it throws naming the first missing id.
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

public final class FragmentPhotoSelectionDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarPhotoSelectionBinding actionBar;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvModelImages;

  /**
   * Private, so instances come only from bind, after it has found all three views.
   */
  private FragmentPhotoSelectionDialogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPhotoSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns this layout's root, not the parent. A true
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_photo_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks past the return to the throw; id still holds that lookup's
    // value.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is an included layout, so it is wrapped in its own binding before the next
      // lookup.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPhotoSelectionDialogBinding((LinearLayout) rootView, binding_actionBar,
          binding_progressBar, rvModelImages);
    }
    // For example, com.alvotec.modelnow:id/rvModelImages when the image list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing id in the order actionBar, progressBar, rvModelImages is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
