/*
 * Binds the fragment_upload_avatar layout to typed references for its action bar, text label,
 * add-photo container, next button, photo group, add and change photo buttons, progress bar and
 * profile image. inflate builds the view unattached, adds it to the parent only on request, and
 * then calls bind. bind resolves nine required children in a fixed order, wrapping the two
 * includes in their own binding classes. The first missing id stops it with a NullPointerException
 * naming that resource, so every field of a returned binding is non-null.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class FragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout clAddPhotoLayout;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final Group groupSivPhoto;

  @NonNull
  public final MaterialButton mbAddPhoto;

  @NonNull
  public final MaterialButton mbChangePhoto;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final ShapeableImageView sivProfilePic;

  private FragmentUploadAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleBinding actionBar,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull ConstraintLayout clAddPhotoLayout, @NonNull FloatingActionButton fabNext,
      @NonNull Group groupSivPhoto, @NonNull MaterialButton mbAddPhoto,
      @NonNull MaterialButton mbChangePhoto, @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull ShapeableImageView sivProfilePic) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appCompatTextView = appCompatTextView;
    this.clAddPhotoLayout = clAddPhotoLayout;
    this.fabNext = fabNext;
    this.groupSivPhoto = groupSivPhoto;
    this.mbAddPhoto = mbAddPhoto;
    this.mbChangePhoto = mbChangePhoto;
    this.progressBar = progressBar;
    this.sivProfilePic = sivProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done with attachment off; the optional addView afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search so that, after a break, it identifies the failing view. For
    // example, if sivProfilePic is absent, all eight earlier lookups have succeeded and the
    // message names R.id.sivProfilePic.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar include is turned into its own binding immediately. The progress bar
      // include gets the same treatment further down.
      LayoutActionBarTitleBinding binding_actionBar = LayoutActionBarTitleBinding.bind(actionBar);

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.clAddPhotoLayout;
      ConstraintLayout clAddPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAddPhotoLayout == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.groupSivPhoto;
      // The Group is resolved by id like any other child and held as a typed reference.
      Group groupSivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (groupSivPhoto == null) {
        break missingId;
      }

      id = R.id.mbAddPhoto;
      MaterialButton mbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mbAddPhoto == null) {
        break missingId;
      }

      id = R.id.mbChangePhoto;
      MaterialButton mbChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mbChangePhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.sivProfilePic;
      ShapeableImageView sivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (sivProfilePic == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and passes the children to the constructor in its
      // parameter order.
      return new FragmentUploadAvatarBinding((ConstraintLayout) rootView, binding_actionBar,
          appCompatTextView, clAddPhotoLayout, fabNext, groupSivPhoto, mbAddPhoto, mbChangePhoto,
          binding_progressBar, sivProfilePic);
    }
    // Reached only from a break. id still holds the lookup that failed, and getResourceName turns
    // it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
