/*
 * Holds typed references to the views of the fragment_edit_model_profile layout plus a bindable
 * EditModelProfileViewModel, on top of ViewDataBinding. The class is abstract, so the object that
 * inflate or bind returns is a subclass, which implements setViewmodel. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout, and every bind overload ends in
 * ViewDataBinding.bind. The one-argument forms fill in DataBindingUtil.getDefaultComponent.
 * Callers set the view model with setViewmodel and read it back with getViewmodel.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;
import com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel;

/**
 * Has no lookup code or getRoot override of its own; ViewDataBinding supplies the root, and the
 * views arrive through the constructor.
 */
public abstract class FragmentEditModelProfileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionBarTitleEditBinding actionBar;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clProfilePic;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextInputEditText etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etDisplayName;

  @NonNull
  public final MaterialAutoCompleteTextView etEthnicity;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilCountry;

  @NonNull
  public final TextInputLayout ilDisplayName;

  @NonNull
  public final TextInputLayout ilEthnicity;

  @NonNull
  public final TextInputLayout ilFirstName;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final MaterialButton mbEditAvatar;

  /**
   * An include binding, like actionBar; its children are reached through it.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Unlike the other screens, the container is a NestedScrollView, so scrolling views inside it
   * must fit nested scrolling.
   */
  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivPremiumUserBadge;

  @NonNull
  public final ShapeableImageView sivProfilePic;

  @NonNull
  public final Slider sliderHeight;

  /**
   * Declared with a fully qualified AppCompatTextView, whereas the height texts use plain
   * TextView.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAvatarTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDetailsTitle;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPersonalTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProfilePicTitle;

  @Bindable
  protected EditModelProfileViewModel mViewmodel;

  protected FragmentEditModelProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionBarTitleEditBinding actionBar, ConstraintLayout clAvatar,
      ConstraintLayout clProfilePic, ConstraintLayout constraintLayout, CustomTextInputEditText etCity,
      MaterialAutoCompleteTextView etCountry, TextInputEditText etDisplayName,
      MaterialAutoCompleteTextView etEthnicity, TextInputEditText etFirstName,
      TextInputEditText etLastName, TextInputEditText etPhoneNumber, FrameLayout flAvatar,
      TextInputLayout ilCity, TextInputLayout ilCountry, TextInputLayout ilDisplayName,
      TextInputLayout ilEthnicity, TextInputLayout ilFirstName, TextInputLayout ilLastName,
      TextInputLayout ilPhoneNumber, MaterialButton mbEditAvatar,
      LayoutCircleProgressBarBinding progressBar, NestedScrollView rootContainer,
      ShapeableImageView sivAvatar, ShapeableImageView sivPremiumUserBadge,
      ShapeableImageView sivProfilePic, Slider sliderHeight,
      androidx.appcompat.widget.AppCompatTextView tvAvatarTitle,
      androidx.appcompat.widget.AppCompatTextView tvDetailsTitle, TextView tvHeightTitle,
      TextView tvHeightValue, androidx.appcompat.widget.AppCompatTextView tvPersonalTitle,
      androidx.appcompat.widget.AppCompatTextView tvProfilePicTitle) {
    // Must come first in Java; _localFieldCount sizes the base class's tracking of observable
    // fields used by the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clAvatar = clAvatar;
    this.clProfilePic = clProfilePic;
    this.constraintLayout = constraintLayout;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDisplayName = etDisplayName;
    this.etEthnicity = etEthnicity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.flAvatar = flAvatar;
    this.ilCity = ilCity;
    this.ilCountry = ilCountry;
    this.ilDisplayName = ilDisplayName;
    this.ilEthnicity = ilEthnicity;
    this.ilFirstName = ilFirstName;
    this.ilLastName = ilLastName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.mbEditAvatar = mbEditAvatar;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.sivAvatar = sivAvatar;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.sivProfilePic = sivProfilePic;
    this.sliderHeight = sliderHeight;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvHeightTitle = tvHeightTitle;
    this.tvHeightValue = tvHeightValue;
    this.tvPersonalTitle = tvPersonalTitle;
    this.tvProfilePicTitle = tvProfilePicTitle;
  }

  /**
   * Abstract, so storing the value in mViewmodel and refreshing the views is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable EditModelProfileViewModel viewmodel);

  @Nullable
  public EditModelProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditModelProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditModelProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding; attachToRoot with
    // a null root is left to the inflater.
    return ViewDataBinding.<FragmentEditModelProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_model_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditModelProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component path as above, here with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditModelProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is not attached to any container.
    return ViewDataBinding.<FragmentEditModelProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_model_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditModelProfileBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditModelProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding class from the layout id; the cast assumes
    // the view really came from fragment_edit_model_profile.
    return (FragmentEditModelProfileBinding)bind(component, view, R.layout.fragment_edit_model_profile);
  }
}
