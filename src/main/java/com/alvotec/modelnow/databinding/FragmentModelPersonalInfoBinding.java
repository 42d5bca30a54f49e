/*
 * Declares the fields and factory methods for the data-binding form of the
 * fragment_model_personal_info layout. Its static inflate and bind methods create instances
 * through ViewDataBinding, while the body of setViewmodel is left to a subclass. The constructor
 * sets each view field once. mViewmodel starts out null, and getViewmodel returns whatever it
 * holds at the time of the call.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel;

/**
 * The class is abstract because setViewmodel has no body here; callers obtain instances only
 * through the static inflate and bind methods, which return the concrete binding that
 * ViewDataBinding creates for this layout.
 */
public abstract class FragmentModelPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final CustomTextInputEditText etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilCountry;

  @NonNull
  public final TextInputLayout ilFirstName;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @Bindable
  protected ModelPersonalInfoViewModel mViewmodel;

  protected FragmentModelPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutActionBarTitleBinding actionBar, CustomTextInputEditText etCity,
      MaterialAutoCompleteTextView etCountry, TextInputEditText etFirstName,
      TextInputEditText etLastName, TextInputEditText etPhoneNumber,
      FloatingActionButton fabNext, TextInputLayout ilCity, TextInputLayout ilCountry,
      TextInputLayout ilFirstName, TextInputLayout ilLastName, TextInputLayout ilPhoneNumber,
      LayoutCircleProgressBarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.fabNext = fabNext;
    this.ilCity = ilCity;
    this.ilCountry = ilCountry;
    this.ilFirstName = ilFirstName;
    this.ilLastName = ilLastName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable ModelPersonalInfoViewModel viewmodel);

  @Nullable
  public ModelPersonalInfoViewModel getViewmodel() {
    // This returns null until something stores a view model in mViewmodel; nothing in this class
    // assigns it.
    return mViewmodel;
  }

  @NonNull
  public static FragmentModelPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It supplies the default binding component registered with DataBindingUtil, so callers need
    // not pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and wraps the result; when
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentModelPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_model_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the root-taking form with no parent and no attachment.
    return ViewDataBinding.<FragmentModelPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_model_personal_info, null, false, component);
  }

  @NonNull
  public static FragmentModelPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the layout ID passed in, so the view must be
    // the root of fragment_model_personal_info for this cast to hold.
    return (FragmentModelPersonalInfoBinding)bind(component, view, R.layout.fragment_model_personal_info);
  }
}
