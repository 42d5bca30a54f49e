/*
 * Declares the data-binding base type for the email sign-up layout: fields for its views plus a
 * bindable SignUpEmailViewModel slot. The class is abstract, so instances returned by inflate and
 * bind are of a concrete subclass that implements setViewmodel. Every factory path passes the
 * fragment_sign_up_email layout id to the ViewDataBinding helpers. The non-deprecated overloads
 * supply DataBindingUtil's default component, and the deprecated ones take a component from the
 * caller.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel;

public abstract class FragmentSignUpEmailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final AppCompatTextView tvPrivacyAndTerms;

  @Bindable
  protected SignUpEmailViewModel mViewmodel;

  /**
   * Protected, so only a subclass can construct it. The component, root and local field count go
   * straight to ViewDataBinding.
   */
  protected FragmentSignUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionBarTitleBinding actionBar, TextInputLayout emailLayout,
      TextInputEditText etEmail, TextInputEditText etPassword, FloatingActionButton fabNext,
      TextInputLayout passwordLayout, LayoutCircleProgressBarBinding progressBar,
      AppCompatTextView tvPrivacyAndTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fabNext = fabNext;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.tvPrivacyAndTerms = tvPrivacyAndTerms;
  }

  /**
   * Abstract here, and a concrete subclass decides how the value is stored and pushed to the
   * views. Passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable SignUpEmailViewModel viewmodel);

  @Nullable
  public SignUpEmailViewModel getViewmodel() {
    // Returns whatever the field holds, which may be null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching with a non-null root is left to the library's own
    // inflateInternal.
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, resolving its fields through the library rather
   * than by manual id lookups.
   */
  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id, hence the cast to this
    // type.
    return (FragmentSignUpEmailBinding)bind(component, view, R.layout.fragment_sign_up_email);
  }
}
