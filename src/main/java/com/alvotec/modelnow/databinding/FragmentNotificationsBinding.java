/*
 * Binds the notifications screen, whose layout holds a dialog style action bar section, a text
 * view for the empty message, a progress section and a list. inflate creates the layout and passes
 * its root to bind. bind resolves the four children in order and returns an instance, or throws
 * naming the first missing id. Included layouts become nested bindings; plain views are kept as
 * found.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarTitleDialogBinding actionBar;

  @NonNull
  public final AppCompatTextView emptyContentText;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Private, so only bind can create an instance, after finding all four views.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleDialogBinding actionBar,
      @NonNull AppCompatTextView emptyContentText,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyContentText = emptyContentText;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is what bind receives. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id set to the failed lookup; the return inside the
    // block runs only when all four are found.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarTitleDialogBinding binding_actionBar = LayoutActionBarTitleDialogBinding.bind(actionBar);

      id = R.id.emptyContentText;
      // The empty message is a single text view, so it is kept as found with no nested binding.
      AppCompatTextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, binding_actionBar,
          emptyContentText, binding_progressBar, rvNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in the order actionBar, emptyContentText,
    // progressBar, rvNotifications is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
