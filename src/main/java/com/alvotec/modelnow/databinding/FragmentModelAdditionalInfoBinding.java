/*
 * Declares the view fields and factory methods for a model additional-info layout bound to a
 * ModelAdditionalInfoViewModel. The static inflate and bind methods create or attach the layout
 * resource fragment_model_additional_info and return an instance typed as this class. The concrete
 * subclass fills the view fields through the protected constructor and implements setViewmodel,
 * and callers read the model back through getViewmodel.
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

/**
 * The view fields are final and assigned once, in the constructor; actionBar and progressBar hold
 * bindings of included layouts rather than plain views.
 */
public abstract class FragmentModelAdditionalInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding actionBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etDateOfBirth;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView etEthnicity;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabNext;
    @NonNull
    public final com.google.android.material.button.MaterialButton female;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilDateOfBirth;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilEthnicity;
    @NonNull
    public final com.google.android.material.button.MaterialButton male;
    @NonNull
    public final com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding progressBar;
    @NonNull
    public final com.google.android.material.slider.Slider sliderHeight;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchNotificationAccount;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchNotificationOffers;
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup tgGender;
    @NonNull
    public final android.widget.TextView tvHeightTitle;
    @NonNull
    public final android.widget.TextView tvHeightValue;
    @Bindable
    protected com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel mViewmodel;

    protected FragmentModelAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding actionBar
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.google.android.material.textfield.TextInputEditText etDateOfBirth
        , com.google.android.material.textfield.MaterialAutoCompleteTextView etEthnicity
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabNext
        , com.google.android.material.button.MaterialButton female
        , com.google.android.material.textfield.TextInputLayout ilDateOfBirth
        , com.google.android.material.textfield.TextInputLayout ilEthnicity
        , com.google.android.material.button.MaterialButton male
        , com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding progressBar
        , com.google.android.material.slider.Slider sliderHeight
        , com.google.android.material.switchmaterial.SwitchMaterial switchNotificationAccount
        , com.google.android.material.switchmaterial.SwitchMaterial switchNotificationOffers
        , com.google.android.material.button.MaterialButtonToggleGroup tgGender
        , android.widget.TextView tvHeightTitle
        , android.widget.TextView tvHeightValue
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.constraintLayout = constraintLayout;
        this.etDateOfBirth = etDateOfBirth;
        this.etEthnicity = etEthnicity;
        this.fabNext = fabNext;
        this.female = female;
        this.ilDateOfBirth = ilDateOfBirth;
        this.ilEthnicity = ilEthnicity;
        this.male = male;
        this.progressBar = progressBar;
        this.sliderHeight = sliderHeight;
        this.switchNotificationAccount = switchNotificationAccount;
        this.switchNotificationOffers = switchNotificationOffers;
        this.tgGender = tgGender;
        this.tvHeightTitle = tvHeightTitle;
        this.tvHeightValue = tvHeightValue;
    }

    /**
     * Abstract, so the subclass supplied by inflate and bind decides how a new model is stored and
     * applied to the views.
     */
    public abstract void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel viewmodel);

    @Nullable
    public com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentModelAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil; parent supplies layout params for the
        // root even when attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModelAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding mapped to it; this
        // overload takes the component explicitly and is deprecated.
        return ViewDataBinding.<FragmentModelAdditionalInfoBinding>inflateInternal(inflater, com.alvotec.modelnow.R.layout.fragment_model_additional_info, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentModelAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must add it to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModelAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentModelAdditionalInfoBinding>inflateInternal(inflater, com.alvotec.modelnow.R.layout.fragment_model_additional_info, null, false, component);
    }
    @NonNull
    public static FragmentModelAdditionalInfoBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModelAdditionalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the binding found for the view must be an instance of this class.
        return (FragmentModelAdditionalInfoBinding)bind(component, view, com.alvotec.modelnow.R.layout.fragment_model_additional_info);
    }
}
