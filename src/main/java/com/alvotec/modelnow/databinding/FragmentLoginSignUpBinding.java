/*
 * Holds typed references to the views of the login/sign-up screen so callers do not look them up
 * by id. The inflate methods build the view tree from R.layout.fragment_login_sign_up and pass its
 * root to bind. bind finds each required child by id and wraps the included progress bar in its
 * own LayoutCircleProgressBarBinding. It then hands everything to the private constructor. A view
 * missing from the layout makes bind throw before any instance exists, so every field of a created
 * binding is set.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class FragmentLoginSignUpBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot(), which is the view to attach to the
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnFaceBook;

  @NonNull
  public final MaterialButton btnGmail;

  @NonNull
  public final MaterialButton btnSignUpLoginSwitcher;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LoginButton loginButton;

  /**
   * Not a plain view: the included circle-progress layout, bound through its own binding class, so
   * its child views are reached through that binding's fields rather than here.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final AppCompatTextView tvLoginOrSignUpWith;

  @NonNull
  public final AppCompatTextView tvPrivacyAndTerms;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; all fields are final and never null afterwards.
   */
  private FragmentLoginSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnFaceBook, @NonNull MaterialButton btnGmail,
      @NonNull MaterialButton btnSignUpLoginSwitcher, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivLogo, @NonNull LoginButton loginButton,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull AppCompatTextView tvLoginOrSignUpWith,
      @NonNull AppCompatTextView tvPrivacyAndTerms) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnEmail = btnEmail;
    this.btnFaceBook = btnFaceBook;
    this.btnGmail = btnGmail;
    this.btnSignUpLoginSwitcher = btnSignUpLoginSwitcher;
    this.guideline2 = guideline2;
    this.ivLogo = ivLogo;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.tvLoginOrSignUpWith = tvLoginOrSignUpWith;
    this.tvPrivacyAndTerms = tvPrivacyAndTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * the caller adds it to one.
   */
  @NonNull
  public static FragmentLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root's layout params are built for it. Attaching by hand afterwards means bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first one missing. For example, if btn_gmail is
   * absent, id still holds R.id.btn_gmail when the block is left, so the exception names that id
   * and later views are never looked up.
   */
  @NonNull
  public static FragmentLoginSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before searching, so any break leaves id pointing at the
    // view that was not found; reaching the return skips the throw below.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_email;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_face_book;
      MaterialButton btnFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceBook == null) {
        break missingId;
      }

      id = R.id.btn_gmail;
      MaterialButton btnGmail = ViewBindings.findChildViewById(rootView, id);
      if (btnGmail == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_login_switcher;
      MaterialButton btnSignUpLoginSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpLoginSwitcher == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Binds the included layout's own children; that bind can throw for its own missing views
      // even though the progressBar container itself was found.
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.tvLoginOrSignUpWith;
      AppCompatTextView tvLoginOrSignUpWith = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrSignUpWith == null) {
        break missingId;
      }

      id = R.id.tv_privacyAndTerms;
      AppCompatTextView tvPrivacyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAndTerms == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLoginSignUpBinding((ConstraintLayout) rootView, bottomGuideline, btnEmail,
          btnFaceBook, btnGmail, btnSignUpLoginSwitcher, guideline2, ivLogo, loginButton,
          binding_progressBar, tvLoginOrSignUpWith, tvPrivacyAndTerms);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is not created on this path, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
