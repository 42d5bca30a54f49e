/*
 * Holds typed references to the views of the pro profile layout, looked up once so callers need
 * not search for them again. Both inflate overloads end in bind. bind looks up each id under the
 * root in a fixed order and wraps the action bar and progress bar includes in their own binding
 * classes. It builds an instance only when every lookup succeeds, so a returned binding never
 * holds a null field. getRoot hands back the outer ConstraintLayout for a fragment or parent to
 * display.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CollapsibleToolbar;

public final class FragmentProProfileBinding implements ViewBinding {
  /**
   * The layout's own top view, cast from the View given to bind. It is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility changes the visibility of every view it references, so those
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group aboutMeGroup;

  /**
   * A binding for an included layout rather than a plain view. bind wraps the view found at
   * R.id.actionBar, so the views inside it are reached through this object.
   */
  @NonNull
  public final LayoutActionBarProfileBinding actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The two Barriers are constraint helpers that position views and are not meant to be drawn.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  /**
   * Found under the root by bind, so it is a separate view from rootView, and getRoot never
   * returns it.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final CollapsibleToolbar collapsingToolbar;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final MaterialButton mbEditProfile;

  @NonNull
  public final MaterialButton mbUpgrade;

  @NonNull
  public final MaterialCardView mcvInfo;

  /**
   * Another included layout, wrapped in its own binding in the same way as actionBar.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivCoverImage;

  @NonNull
  public final ShapeableImageView sivPremiumUserBadge;

  @NonNull
  public final AppCompatTextView tvAboutMe;

  @NonNull
  public final AppCompatTextView tvAboutMeValue;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvModelType;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvVerified;

  @NonNull
  public final AppCompatTextView tvWebAddress;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentProProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Group aboutMeGroup,
      @NonNull LayoutActionBarProfileBinding actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull CoordinatorLayout clRoot,
      @NonNull CollapsibleToolbar collapsingToolbar, @NonNull FrameLayout flAvatar,
      @NonNull MaterialButton mbEditProfile, @NonNull MaterialButton mbUpgrade,
      @NonNull MaterialCardView mcvInfo, @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull ShapeableImageView sivAvatar, @NonNull ShapeableImageView sivCoverImage,
      @NonNull ShapeableImageView sivPremiumUserBadge, @NonNull AppCompatTextView tvAboutMe,
      @NonNull AppCompatTextView tvAboutMeValue, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvModelName,
      @NonNull AppCompatTextView tvModelType, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvVerified, @NonNull AppCompatTextView tvWebAddress) {
    this.rootView = rootView;
    this.aboutMeGroup = aboutMeGroup;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.clRoot = clRoot;
    this.collapsingToolbar = collapsingToolbar;
    this.flAvatar = flAvatar;
    this.mbEditProfile = mbEditProfile;
    this.mbUpgrade = mbUpgrade;
    this.mcvInfo = mcvInfo;
    this.progressBar = progressBar;
    this.sivAvatar = sivAvatar;
    this.sivCoverImage = sivCoverImage;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.tvAboutMe = tvAboutMe;
    this.tvAboutMeValue = tvAboutMeValue;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvModelName = tvModelName;
    this.tvModelType = tvModelType;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVerified = tvVerified;
    this.tvWebAddress = tvWebAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. inflate with true would return the parent instead of the
    // layout's root, and bind needs the root. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_pro_profile, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout. The root must be a ConstraintLayout, or the
   * cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentProProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.aboutMeGroup;
      Group aboutMeGroup = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeGroup == null) {
        break missingId;
      }

      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binding the include can itself throw if the included layout lacks one of its own required
      // ids.
      LayoutActionBarProfileBinding binding_actionBar = LayoutActionBarProfileBinding.bind(actionBar);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.clRoot;
      CoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsibleToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.mbEditProfile;
      MaterialButton mbEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (mbEditProfile == null) {
        break missingId;
      }

      id = R.id.mbUpgrade;
      MaterialButton mbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mbUpgrade == null) {
        break missingId;
      }

      id = R.id.mcvInfo;
      MaterialCardView mcvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // As with the action bar, the progress bar include is checked for presence first and then
      // bound, and its binding is what gets stored.
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.sivCoverImage;
      ShapeableImageView sivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (sivCoverImage == null) {
        break missingId;
      }

      id = R.id.sivPremiumUserBadge;
      ShapeableImageView sivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sivPremiumUserBadge == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      AppCompatTextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvAboutMeValue;
      AppCompatTextView tvAboutMeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeValue == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvModelType;
      AppCompatTextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      AppCompatTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tvWebAddress;
      AppCompatTextView tvWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWebAddress == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view. The raw root is cast here, after the
      // lookups, so a wrong root type shows up only when every id was found.
      return new FragmentProProfileBinding((ConstraintLayout) rootView, aboutMeGroup,
          binding_actionBar, appBarLayout, barrier1, barrier2, clRoot, collapsingToolbar, flAvatar,
          mbEditProfile, mbUpgrade, mcvInfo, binding_progressBar, sivAvatar, sivCoverImage,
          sivPremiumUserBadge, tvAboutMe, tvAboutMeValue, tvEmail, tvLocation, tvModelName,
          tvModelType, tvPhoneNumber, tvVerified, tvWebAddress);
    }
    // id still holds the last id assigned, the one whose lookup failed. For example, if sivAvatar
    // is absent, the message names its resource in package:type/entry form, and the ids after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. Its message carries the
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
