/*
 * Gives typed access to the settings screen: an included action bar and progress bar, an upgrade
 * button, and five text rows for contact, edit profile, logout, privacy and terms. Either inflate
 * overload ends in bind, which finds each id in order. bind wraps the two includes in their own
 * bindings and throws on the first missing view, so every field of a returned instance is set.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included action bar's binding is the title-and-close variant, unlike the other screens'
   * action bars.
   */
  @NonNull
  public final LayoutActionBarTitleCloseBinding actionBar;

  @NonNull
  public final MaterialButton mbUpgrade;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * The five rows are AppCompatTextViews, not buttons. Any click handling is attached to these
   * text views by whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvEditProfile;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvPrivacyAndPolicy;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Private, so instances come only from bind, which has checked every view first.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleCloseBinding actionBar, @NonNull MaterialButton mbUpgrade,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvEditProfile, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvPrivacyAndPolicy, @NonNull AppCompatTextView tvTermsOfUse) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.mbUpgrade = mbUpgrade;
    this.progressBar = progressBar;
    this.tvContactUs = tvContactUs;
    this.tvEditProfile = tvEditProfile;
    this.tvLogout = tvLogout;
    this.tvPrivacyAndPolicy = tvPrivacyAndPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root rather than the parent, then attaches
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast before the constructor
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // A failure inside the included layout surfaces from this nested bind call, not from the
      // check above it.
      LayoutActionBarTitleCloseBinding binding_actionBar = LayoutActionBarTitleCloseBinding.bind(actionBar);

      id = R.id.mbUpgrade;
      MaterialButton mbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mbUpgrade == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      AppCompatTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAndPolicy;
      AppCompatTextView tvPrivacyAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAndPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      AppCompatTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_actionBar, mbUpgrade,
          binding_progressBar, tvContactUs, tvEditProfile, tvLogout, tvPrivacyAndPolicy,
          tvTermsOfUse);
    }
    // id is the one whose lookup just failed. For example, if tvLogout is missing, the message
    // names tvLogout's resource and the last two ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
