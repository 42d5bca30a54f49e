/*
 * Declares the data-binding holder for the member personal-info form. It covers text inputs each
 * paired in fields with a TextInputLayout, two notification switches, a next button, and included
 * action-bar and progress-bar layouts. As a ViewDataBinding, it gets its views resolved by the
 * data binding runtime from R.layout.fragment_member_personal_info rather than by id lookups here.
 * A subclass receives those views through the protected constructor. The
 * MemberPersonalInfoViewModel lives in mViewmodel, and every factory method ends in
 * ViewDataBinding.inflateInternal or bind, using the default binding component unless one is
 * passed.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;
import com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel;

public abstract class FragmentMemberPersonalInfoBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a single view; its own fields give the included
   * children.
   */
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final CustomTextInputEditText etCity;

  /**
   * Unlike the other inputs, the country field is a MaterialAutoCompleteTextView and the city
   * field a CustomTextInputEditText, so they are not interchangeable with the TextInputEditText
   * fields.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilCountry;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final TextInputLayout ilWebSite;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final SwitchMaterial switchNotificationAccount;

  @NonNull
  public final SwitchMaterial switchNotificationOffers;

  @Bindable
  protected MemberPersonalInfoViewModel mViewmodel;

  /**
   * Views arrive already found; the binding component, root and _localFieldCount are passed
   * straight to ViewDataBinding's constructor before the fields are set.
   */
  protected FragmentMemberPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutActionBarTitleBinding actionBar, CustomTextInputEditText etCity,
      MaterialAutoCompleteTextView etCountry, TextInputEditText etName,
      TextInputEditText etPhoneNumber, TextInputEditText etWebsite, FloatingActionButton fabNext,
      TextInputLayout ilCity, TextInputLayout ilCountry, TextInputLayout ilName,
      TextInputLayout ilPhoneNumber, TextInputLayout ilWebSite,
      LayoutCircleProgressBarBinding progressBar, SwitchMaterial switchNotificationAccount,
      SwitchMaterial switchNotificationOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etWebsite = etWebsite;
    this.fabNext = fabNext;
    this.ilCity = ilCity;
    this.ilCountry = ilCountry;
    this.ilName = ilName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ilWebSite = ilWebSite;
    this.progressBar = progressBar;
    this.switchNotificationAccount = switchNotificationAccount;
    this.switchNotificationOffers = switchNotificationOffers;
  }

  /**
   * No body here; what storing a new model does, including with null, depends on the subclass.
   */
  public abstract void setViewmodel(@Nullable MemberPersonalInfoViewModel viewmodel);

  /**
   * Returns whatever mViewmodel currently holds, which may be null as the annotation allows.
   */
  @Nullable
  public MemberPersonalInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMemberPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated entry fills in DataBindingUtil's default component and delegates to the
    // component overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which receives
    // attachToParent directly along with the layout id.
    return ViewDataBinding.<FragmentMemberPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_member_personal_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMemberPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is never attached here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_member_personal_info, null, false, component);
  }

  @NonNull
  public static FragmentMemberPersonalInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to create for the view; the
    // result is cast to this abstract type.
    return (FragmentMemberPersonalInfoBinding)bind(component, view, R.layout.fragment_member_personal_info);
  }
}
