/*
 * Declares the data binding base for fragment_forgot_password. It holds the layout's view
 * references and a viewmodel variable whose setter a generated subclass supplies. The static
 * inflate and bind methods all hand off to ViewDataBinding, which builds the concrete binding for
 * this layout. The overloads without a component use DataBindingUtil's default component.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Set by the subclass's setViewmodel and returned by getViewmodel. It is null until a view model
   * has been set.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewmodel;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionBarTitleBinding actionBar, Button btnResetPassword,
      TextInputLayout emailLayout, TextInputEditText etEmail,
      LayoutCircleProgressBarBinding progressBar) {
    // _localFieldCount is the number of observable slots the subclass tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnResetPassword = btnResetPassword;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable ForgotPasswordViewModel viewmodel);

  @Nullable
  public ForgotPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the layout through data binding rather than a plain inflater, so the result is the
    // concrete binding class for this layout.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from fragment_forgot_password, since that is the layout id
    // being bound.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
