/*
 * Binds the model-additional-info fragment layout to a ModelAdditionalInfoViewModel, keeping two
 * notification switches in two-way sync with the view model's Boolean LiveData and sending FAB
 * taps to the view model's onFabClicked. Changes are recorded as bits in mDirtyFlags by
 * setViewmodel, invalidateAll and the LiveData change hooks, and requestRebind later leads to
 * executeBindings, which snapshots and clears the bits and updates only the views whose inputs
 * changed. executeBindings also registers observers on the current LiveData objects, so a later
 * LiveData change comes back through onFieldChange and sets its bit. User toggles travel the other
 * way through the two inverse listeners, which write isChecked back into the LiveData.
 */
package com.alvotec.modelnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.modelnow.R;

/**
 * Implements OnClickListener.Listener so the click wrapper held in mCallback8 can forward FAB taps
 * back into _internalCallbackOnClick together with its source id.
 */
public class FragmentModelAdditionalInfoBindingImpl extends FragmentModelAdditionalInfoBinding implements com.alvotec.modelnow.generated.callback.OnClickListener.Listener {

    /**
     * Null because the two included layouts are found by id (slots 5 and 6) and bound in the
     * constructor rather than through an include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to 4 are
     * not listed here and are located through their view tags, which the constructor then clears
     * with setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.tgGender, 7);
        sViewsWithIds.put(R.id.female, 8);
        sViewsWithIds.put(R.id.male, 9);
        sViewsWithIds.put(R.id.ilDateOfBirth, 10);
        sViewsWithIds.put(R.id.etDateOfBirth, 11);
        sViewsWithIds.put(R.id.ilEthnicity, 12);
        sViewsWithIds.put(R.id.etEthnicity, 13);
        sViewsWithIds.put(R.id.constraintLayout, 14);
        sViewsWithIds.put(R.id.tvHeightTitle, 15);
        sViewsWithIds.put(R.id.sliderHeight, 16);
        sViewsWithIds.put(R.id.tvHeightValue, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentModelAdditionalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, slots 0 through 17, matching the highest slot 17
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentModelAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 given to the base class is the number of observable fields this binding can watch,
        // matching local field ids 0 and 1 used by updateLiveDataRegistration and onFieldChange.
        // Each included layout is bound only when its root view was found; otherwise the base
        // class receives null.
        super(bindingComponent, root, 2
            , (bindings[5] != null) ? com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (bindings[6] != null) ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((android.view.View) bindings[6]) : null
            , (com.google.android.material.slider.Slider) bindings[16]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding tags.
        this.fabNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchNotificationAccount.setTag(null);
        this.switchNotificationOffers.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only flag 0x8, which the first executeBindings treats as a full
        // rebind: 0x8 & 0xd and 0x8 & 0xe are both non-zero, so both switches are read, and the
        // 0x8 block attaches the click and inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x8 already makes every block in
                // executeBindings run, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id leaves the state unchanged
        // and returns false so the caller can tell nothing was applied.
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel Viewmodel) {
        // Stored outside the lock; executeBindings, the click callback and the inverse listeners
        // each copy mViewmodel into a local once, so each run works with a single view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so the next executeBindings re-reads both
            // LiveData getters from the new view model and moves the observers onto what they
            // return.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding that property 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the offers LiveData
        // and 1 for the account LiveData; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNotificationOffersSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelNotificationAccountSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationOffersSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNotificationOffersSwitch, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 selects only the offers switch: 0x1 & 0xd is non-zero but 0x1 & 0xe is zero,
            // so the account switch is left alone. Returning true asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewmodelNotificationAccountSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNotificationAccountSwitch, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 selects only the account switch: 0x2 & 0xe is non-zero while 0x2 & 0xd is
            // zero.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and is handled by the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelNotificationAccountSwitchGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationOffersSwitch = null;
        boolean viewmodelNotificationOffersSwitchGetValue = false;
        com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationAccountSwitch = null;

        // 0xf covers all four flags, so this outer check passes whenever any bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0x1, 0x4 and 0x8: the offers LiveData changed, the view model was
            // replaced, or a full rebind was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationOffersSwitch
                        viewmodelNotificationOffersSwitch = viewmodel.getNotificationOffersSwitch();
                    }
                    // Runs even when viewmodel is null, so the observer moves to the new LiveData
                    // or is removed when there is none; from then on a new value in this LiveData
                    // returns through onFieldChange with local id 0.
                    updateLiveDataRegistration(0, viewmodelNotificationOffersSwitch);


                    // safeUnbox turns a null Boolean into false, so a missing view model, a
                    // missing LiveData or an unset value all leave the switch unchecked.
                    if (viewmodelNotificationOffersSwitch != null) {
                        // read viewmodel.notificationOffersSwitch.getValue()
                        viewmodelNotificationOffersSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNotificationOffersSwitch.getValue());
                    }
            }
            // 0xe is flags 0x2, 0x4 and 0x8, the account-switch counterpart of the 0xd block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationAccountSwitch
                        viewmodelNotificationAccountSwitch = viewmodel.getNotificationAccountSwitch();
                    }
                    updateLiveDataRegistration(1, viewmodelNotificationAccountSwitch);


                    if (viewmodelNotificationAccountSwitch != null) {
                        // read viewmodel.notificationAccountSwitch.getValue()
                        viewmodelNotificationAccountSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNotificationAccountSwitch.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listener wiring runs only on a full invalidation (0x8) because the same listener
            // objects are reused; after a later setViewmodel they stay attached and read
            // mViewmodel when they fire.
            this.fabNext.setOnClickListener(mCallback8);
            // No plain OnCheckedChangeListener is set; the inverse listener is told when the
            // checked state changes so it can write the value back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNotificationAccount, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchNotificationAccountandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNotificationOffers, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchNotificationOffersandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Pushes the LiveData value into the switch; when the user toggles it, the value
            // reaches the LiveData first and the resulting rebind applies that same value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotificationAccount, viewmodelNotificationAccountSwitchGetValue);
        }
        // Example: if only the offers LiveData emits, dirtyFlags is 0x1, so this block runs while
        // the 0xe and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotificationOffers, viewmodelNotificationOffersSwitchGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mCallback8, created with id 1, is set only on fabNext here, so sourceId is not checked;
        // with no view model the tap does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onFabClicked();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchNotificationAccountandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when switchNotificationAccount changes its checked state and copies isChecked into
        // the account LiveData.
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationAccountSwitch.getValue()
            //         is viewmodel.notificationAccountSwitch.setValue((boolean) callbackArg_0)
            boolean callbackArg0 = switchNotificationAccount.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel viewmodel = mViewmodel;
            // viewmodel.notificationAccountSwitch != null
            boolean viewmodelNotificationAccountSwitchJavaLangObjectNull = false;
            // viewmodel.notificationAccountSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationAccountSwitch = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.notificationAccountSwitch
                viewmodelNotificationAccountSwitch = viewmodel.getNotificationAccountSwitch();

                // Both nulls are checked before setValue, so a toggle with no view model, or with
                // a view model lacking this LiveData, is dropped and the switch keeps the state
                // the user gave it.
                viewmodelNotificationAccountSwitchJavaLangObjectNull = (viewmodelNotificationAccountSwitch) != (null);
                if (viewmodelNotificationAccountSwitchJavaLangObjectNull) {




                    // setValue runs on the main thread, as checked-change callbacks do; if this
                    // LiveData is observed, the new value then reaches onFieldChange with local id
                    // 1.
                    viewmodelNotificationAccountSwitch.setValue(((boolean) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener switchNotificationOffersandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Offers-switch counterpart of the account listener, writing isChecked into
        // notificationOffersSwitch.
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationOffersSwitch.getValue()
            //         is viewmodel.notificationOffersSwitch.setValue((boolean) callbackArg_0)
            boolean callbackArg0 = switchNotificationOffers.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationOffersSwitch != null
            boolean viewmodelNotificationOffersSwitchJavaLangObjectNull = false;
            // viewmodel.notificationOffersSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNotificationOffersSwitch = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.notificationOffersSwitch
                viewmodelNotificationOffersSwitch = viewmodel.getNotificationOffersSwitch();

                viewmodelNotificationOffersSwitchJavaLangObjectNull = (viewmodelNotificationOffersSwitch) != (null);
                if (viewmodelNotificationOffersSwitchJavaLangObjectNull) {




                    // The write returns as local id 0, sets bit 0x1 and schedules setChecked on
                    // the switch with the value it already shows.
                    viewmodelNotificationOffersSwitch.setValue(((boolean) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.notificationOffersSwitch
        flag 1 (0x2L): viewmodel.notificationAccountSwitch
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
