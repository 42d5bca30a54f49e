/*
 * Abstract data-binding class for fragment_edit_pro_profile. It holds final references to the
 * layout's views and to two included-layout bindings, plus the view model. The static inflate and
 * bind methods go through ViewDataBinding, which asks the registered mapper for the concrete
 * class; DataBinderMapperImpl resolves this layout by name to FragmentEditProProfileBindingImpl. A
 * subclass must supply setViewmodel and pass every view to the constructor.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;
import com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel;

/**
 * Data-binding base for fragment_edit_pro_profile. The view fields are final and set in the
 * constructor. The view model is the only state that changes after creation.
 */
public abstract class FragmentEditProProfileBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; the views inside it are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutActionBarTitleEditBinding actionBar;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clProfilePic;

  @NonNull
  public final CustomTextInputEditText etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final FrameLayout flAvatar;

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
  public final MaterialButton mbEditAvatar;

  @NonNull
  public final MaterialButton mbEditProfilePic;

  /**
   * Also the binding of an included layout, not a view.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivPremiumUserBadge;

  @NonNull
  public final ShapeableImageView sivProfilePic;

  @NonNull
  public final AppCompatTextView tvAvatarTitle;

  @NonNull
  public final AppCompatTextView tvDetailsTitle;

  @NonNull
  public final AppCompatTextView tvProfilePicTitle;

  /**
   * Stays null until setViewmodel is called, so expressions and getViewmodel see null until then.
   */
  @Bindable
  protected EditProProfileViewModel mViewmodel;

  /**
   * The parameters arrive in this fixed order and are stored unchanged. Several neighbouring
   * parameters share a type (etName, etPhoneNumber and etWebsite are all TextInputEditText), so
   * swapped arguments still compile. _localFieldCount is the number of observable slots the
   * subclass will register.
   */
  protected FragmentEditProProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutActionBarTitleEditBinding actionBar, ConstraintLayout clAvatar,
      ConstraintLayout clProfilePic, CustomTextInputEditText etCity,
      MaterialAutoCompleteTextView etCountry, TextInputEditText etName,
      TextInputEditText etPhoneNumber, TextInputEditText etWebsite, FrameLayout flAvatar,
      TextInputLayout ilCity, TextInputLayout ilCountry, TextInputLayout ilName,
      TextInputLayout ilPhoneNumber, TextInputLayout ilWebSite, MaterialButton mbEditAvatar,
      MaterialButton mbEditProfilePic, LayoutCircleProgressBarBinding progressBar,
      NestedScrollView rootContainer, ShapeableImageView sivAvatar,
      ShapeableImageView sivPremiumUserBadge, ShapeableImageView sivProfilePic,
      AppCompatTextView tvAvatarTitle, AppCompatTextView tvDetailsTitle,
      AppCompatTextView tvProfilePicTitle) {
    // Java requires this call before any of the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clAvatar = clAvatar;
    this.clProfilePic = clProfilePic;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etWebsite = etWebsite;
    this.flAvatar = flAvatar;
    this.ilCity = ilCity;
    this.ilCountry = ilCountry;
    this.ilName = ilName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ilWebSite = ilWebSite;
    this.mbEditAvatar = mbEditAvatar;
    this.mbEditProfilePic = mbEditProfilePic;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.sivAvatar = sivAvatar;
    this.sivPremiumUserBadge = sivPremiumUserBadge;
    this.sivProfilePic = sivProfilePic;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvProfilePicTitle = tvProfilePicTitle;
  }

  /**
   * getViewmodel only reflects the value if an implementation stores it in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable EditProProfileViewModel viewmodel);

  @Nullable
  public EditProProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditProProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_pro_profile under root. With attachToRoot true the layout is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentEditProProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_pro_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentEditProProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_pro_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditProProfileBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the root tag "layout/fragment_edit_pro_profile_0", which
    // DataBinderMapperImpl checks before creating the binding. A different tag throws
    // IllegalArgumentException, and a missing one throws RuntimeException.
    return (FragmentEditProProfileBinding)bind(component, view, R.layout.fragment_edit_pro_profile);
  }
}
