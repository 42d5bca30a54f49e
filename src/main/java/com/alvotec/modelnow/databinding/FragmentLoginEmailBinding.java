/*
 * Declares the view fields and the view model slot for the email login layout, leaving the binding
 * logic to a subclass that implements setViewmodel. The protected constructor receives views
 * already resolved by that subclass. The static inflate and bind methods all pass the
 * fragment_login_email layout id to the data binding library, using the default component when
 * none is given. The view model is held in mViewmodel, which getViewmodel returns and which stays
 * null until it is set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel;

public abstract class FragmentLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @Bindable
  protected LoginEmailViewModel mViewmodel;

  protected FragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionBarTitleBinding actionBar, MaterialButton btnForgotPassword, Button btnLogin,
      TextInputLayout emailLayout, TextInputEditText etEmail, TextInputEditText etPassword,
      TextInputLayout passwordLayout, LayoutCircleProgressBarBinding progressBar) {
    // _localFieldCount is how many observable objects the subclass can register; the login
    // subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable LoginEmailViewModel viewmodel);

  @Nullable
  public LoginEmailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one. The four-argument overload it
    // calls is marked @Deprecated but still does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result comes back typed as this abstract class, so the caller never names the concrete
    // subclass.
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attached form, but with no parent and no attaching.
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, null, false, component);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_login_email; the cast fails
    // if a binding of another type is returned.
    return (FragmentLoginEmailBinding)bind(component, view, R.layout.fragment_login_email);
  }
}
