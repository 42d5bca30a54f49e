/*
 * Keeps the views of a member personal-info screen in step with a MemberPersonalInfoViewModel in
 * both directions. Each of five LiveData properties (name, phone number, website and two
 * notification switches) owns one bit in mDirtyFlags. A LiveData change or a new view model sets
 * bits, requestRebind schedules executeBindings, and that pass reads only the flagged properties
 * and pushes them into the matching views. In the other direction, text and checked-change
 * listeners installed on the first pass copy user edits back into the same LiveData, and the
 * floating button forwards clicks to onFabClicked.
 */
package com.alvotec.modelnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.modelnow.R;

/**
 * Implements the click Listener so that the one shared click callback built in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class FragmentMemberPersonalInfoBindingImpl extends FragmentMemberPersonalInfoBinding implements com.alvotec.modelnow.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings gets no include table; the action bar and progress bar are
     * instead found by view id at slots 8 and 9 and bound through their own bind methods in the
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 16 of the bindings array; slots 0 to 7 hold the views the
        // constructor casts and untags, which is why mapBindings is asked for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.ilName, 10);
        sViewsWithIds.put(R.id.ilCountry, 11);
        sViewsWithIds.put(R.id.etCountry, 12);
        sViewsWithIds.put(R.id.ilCity, 13);
        sViewsWithIds.put(R.id.etCity, 14);
        sViewsWithIds.put(R.id.ilPhoneNumber, 15);
        sViewsWithIds.put(R.id.ilWebSite, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Single listener with source id 1, created once per binding and attached to fabNext only
     * during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Collects the layout's views into a 17-slot array through mapBindings, then hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public FragmentMemberPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMemberPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots, matching the slot numbers 0 to 4 used
        // by updateLiveDataRegistration and onFieldChange; an included layout is bound only when
        // its root view was found in slot 8 or 9, otherwise that field is null.
        super(bindingComponent, root, 5
            , (bindings[8] != null) ? com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding.bind((android.view.View) bindings[8]) : null
            , (com.alvotec.modelnow.view.customViews.CustomTextInputEditText) bindings[14]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (bindings[9] != null) ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((android.view.View) bindings[9]) : null
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            );
        // Clears the tag on each bound view once it has been mapped; setRootTag then ties this
        // binding to the root view so it can be looked up from that view.
        this.etName.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etWebsite.setTag(null);
        this.fabNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchNotificationAccount.setTag(null);
        this.switchNotificationOffers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // pass; field initializers, including the five inverse listeners, have already run at this
        // point, so they exist when that pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 6 alone is enough, because every property mask in executeBindings (0x61,
        // 0x62, 0x64, 0x68, 0x70) contains 0x40, and bit 6 is also the only bit that reattaches
        // the view listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings takes and clears the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognised; any other id returns false and changes nothing. A
        // value of the wrong type for id 1 fails the cast with ClassCastException, while null is
        // accepted and clears the view model.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 5 (0x20) is part of every property mask, so a new view model makes the next pass
     * re-fetch all five LiveData and re-register each slot against the new model's objects; the
     * view listeners are not reattached. notifyPropertyChanged(1) tells observers of this binding
     * that the viewmodel variable changed.
     */
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which updateLiveDataRegistration stored the LiveData: 0
        // phone, 1 offers, 2 account, 3 name, 4 website. An unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhoneNumberInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelNotificationOffersSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelNotificationAccountSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelWebSiteInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; only then is bit 0 set and true returned,
     * which leads the binding to schedule a pass. The four handlers below apply the same rule with
     * bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewmodelPhoneNumberInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneNumberInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationOffersSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNotificationOffersSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationAccountSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNotificationAccountSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWebSiteInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWebSiteInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelWebSiteInputGetValue = null;
        java.lang.String viewmodelPhoneNumberInputGetValue = null;
        java.lang.Boolean viewmodelNotificationAccountSwitchGetValue = null;
        java.lang.String viewmodelNameInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
        java.lang.Boolean viewmodelNotificationOffersSwitchGetValue = null;
        com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWebSiteInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationOffersSwitch = null;
        boolean viewmodelNotificationAccountSwitchGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNameInput = null;
        boolean viewmodelNotificationOffersSwitchGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationAccountSwitch = null;

        // 0x7f spans all seven bits; when none is set nothing is read here, and no view is touched
        // below either, since every later mask lies within it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block runs when its own property bit, bit 5 or bit 6 is set. For example, if
            // only the name LiveData changed, dirtyFlags is 0x8; 0x8 & 0x68 is nonzero, while 0x8
            // & 0x61, 0x62, 0x64 and 0x70 are zero, so only nameInput is read and only etName gets
            // new text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phoneNumberInput
                        viewmodelPhoneNumberInput = viewmodel.getPhoneNumberInput();
                    }
                    // Registration happens even when the LiveData is null: with no view model,
                    // passing null clears slot 0, and etPhoneNumber is later given null text.
                    updateLiveDataRegistration(0, viewmodelPhoneNumberInput);


                    if (viewmodelPhoneNumberInput != null) {
                        // read viewmodel.phoneNumberInput.getValue()
                        viewmodelPhoneNumberInputGetValue = viewmodelPhoneNumberInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationOffersSwitch
                        viewmodelNotificationOffersSwitch = viewmodel.getNotificationOffersSwitch();
                    }
                    updateLiveDataRegistration(1, viewmodelNotificationOffersSwitch);


                    // A missing LiveData or a null value both leave the Boolean null, and
                    // safeUnbox turns null into false, so the offers switch is then shown
                    // unchecked; the account block below works the same way.
                    if (viewmodelNotificationOffersSwitch != null) {
                        // read viewmodel.notificationOffersSwitch.getValue()
                        viewmodelNotificationOffersSwitchGetValue = viewmodelNotificationOffersSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.notificationOffersSwitch.getValue())
                    viewmodelNotificationOffersSwitchGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNotificationOffersSwitchGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationAccountSwitch
                        viewmodelNotificationAccountSwitch = viewmodel.getNotificationAccountSwitch();
                    }
                    updateLiveDataRegistration(2, viewmodelNotificationAccountSwitch);


                    if (viewmodelNotificationAccountSwitch != null) {
                        // read viewmodel.notificationAccountSwitch.getValue()
                        viewmodelNotificationAccountSwitchGetValue = viewmodelNotificationAccountSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.notificationAccountSwitch.getValue())
                    viewmodelNotificationAccountSwitchGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNotificationAccountSwitchGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.nameInput
                        viewmodelNameInput = viewmodel.getNameInput();
                    }
                    updateLiveDataRegistration(3, viewmodelNameInput);


                    if (viewmodelNameInput != null) {
                        // read viewmodel.nameInput.getValue()
                        viewmodelNameInputGetValue = viewmodelNameInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.webSiteInput
                        viewmodelWebSiteInput = viewmodel.getWebSiteInput();
                    }
                    updateLiveDataRegistration(4, viewmodelWebSiteInput);


                    if (viewmodelWebSiteInput != null) {
                        // read viewmodel.webSiteInput.getValue()
                        viewmodelWebSiteInputGetValue = viewmodelWebSiteInput.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewmodelNameInputGetValue);
        }
        // Listeners are attached only on a full pass started by invalidateAll. Each listener reads
        // mViewmodel when it fires, so it follows a view model set later through setViewmodel
        // without being replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            // The last argument is the inverse listener, which runs each time the field's text
            // changes; the other three hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWebsite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWebsiteandroidTextAttrChanged);
            // fabNext is the only view given mCallback2, so every click arrives in
            // _internalCallbackOnClick with source id 1.
            this.fabNext.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNotificationAccount, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchNotificationAccountandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNotificationOffers, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchNotificationOffersandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewmodelPhoneNumberInputGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWebsite, viewmodelWebSiteInputGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotificationAccount, viewmodelNotificationAccountSwitchGetValue1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotificationOffers, viewmodelNotificationOffersSwitchGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Clicks made while no view model is set are ignored; sourceId is not checked because
        // mCallback2 is the only callback this binding creates.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onFabClicked();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and stores it in nameInput, skipping the write when the
        // view model or its nameInput is null. LiveData.setValue then notifies the slot 3
        // observer, which schedules a pass that writes the text back into etName; these callbacks
        // come from view events, which fits setValue's main-thread rule.
        @Override
        public void onChange() {
            // Inverse of viewmodel.nameInput.getValue()
            //         is viewModel.getNameInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewmodel.nameInput != null
            boolean viewmodelNameInputJavaLangObjectNull = false;
            // viewmodel.nameInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNameInput = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNameInput = viewmodel.getNameInput();

                viewmodelNameInputJavaLangObjectNull = (viewmodelNameInput) != (null);
                if (viewmodelNameInputJavaLangObjectNull) {




                    viewmodelNameInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone field: its text goes into phoneNumberInput, observed in slot 0,
     * and nothing is written when the model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneNumberInput.getValue()
            //         is viewModel.getPhoneNumberInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;
            // viewmodel.phoneNumberInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
            // viewmodel.phoneNumberInput != null
            boolean viewmodelPhoneNumberInputJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhoneNumberInput = viewmodel.getPhoneNumberInput();

                viewmodelPhoneNumberInputJavaLangObjectNull = (viewmodelPhoneNumberInput) != (null);
                if (viewmodelPhoneNumberInputJavaLangObjectNull) {




                    viewmodelPhoneNumberInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the website field, writing into webSiteInput, which is observed in slot 4.
     */
    private androidx.databinding.InverseBindingListener etWebsiteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.webSiteInput.getValue()
            //         is viewModel.getWebSiteInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWebsite);
            // localize variables for thread safety
            // viewmodel.webSiteInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWebSiteInput = null;
            // viewmodel.webSiteInput != null
            boolean viewmodelWebSiteInputJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelWebSiteInput = viewmodel.getWebSiteInput();

                viewmodelWebSiteInputJavaLangObjectNull = (viewmodelWebSiteInput) != (null);
                if (viewmodelWebSiteInputJavaLangObjectNull) {




                    viewmodelWebSiteInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Boxes the account switch's checked state into a Boolean and stores it in
     * notificationAccountSwitch (slot 2); if the model or that LiveData is null, the toggle is not
     * recorded anywhere.
     */
    private androidx.databinding.InverseBindingListener switchNotificationAccountandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationAccountSwitch.getValue()
            //         is viewModel.getNotificationAccountSwitch().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = switchNotificationAccount.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationAccountSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationAccountSwitch = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;
            // viewmodel.notificationAccountSwitch != null
            boolean viewmodelNotificationAccountSwitchJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationAccountSwitch = viewmodel.getNotificationAccountSwitch();

                viewmodelNotificationAccountSwitchJavaLangObjectNull = (viewmodelNotificationAccountSwitch) != (null);
                if (viewmodelNotificationAccountSwitchJavaLangObjectNull) {




                    viewmodelNotificationAccountSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the account switch, but for the offers switch and notificationOffersSwitch, observed
     * in slot 1.
     */
    private androidx.databinding.InverseBindingListener switchNotificationOffersandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationOffersSwitch.getValue()
            //         is viewModel.getNotificationOffersSwitch().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = switchNotificationOffers.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationOffersSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationOffersSwitch = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.notificationOffersSwitch != null
            boolean viewmodelNotificationOffersSwitchJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationOffersSwitch = viewmodel.getNotificationOffersSwitch();

                viewmodelNotificationOffersSwitchJavaLangObjectNull = (viewmodelNotificationOffersSwitch) != (null);
                if (viewmodelNotificationOffersSwitchJavaLangObjectNull) {




                    viewmodelNotificationOffersSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.phoneNumberInput
        flag 1 (0x2L): viewmodel.notificationOffersSwitch
        flag 2 (0x4L): viewmodel.notificationAccountSwitch
        flag 3 (0x8L): viewmodel.nameInput
        flag 4 (0x10L): viewmodel.webSiteInput
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
