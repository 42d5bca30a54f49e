/*
 * Ties the personal-info form's three text fields and its next button to a
 * ModelPersonalInfoViewModel in both directions. Setting the viewmodel, a change in one of its
 * LiveData values (reported through onFieldChange), or invalidateAll sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and, bit mask by bit mask,
 * re-registers the affected LiveData and copies its value into the matching field. Typing runs the
 * inverse listeners, which write the field's text back into the same LiveData, and a tap on the
 * button reaches the viewmodel's onFabClicked through mCallback1. With no viewmodel set, the
 * fields are given null text and edits and taps are not passed on.
 */
package com.alvotec.modelnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.modelnow.R;

/**
 * Implements the click Listener interface so the single callback made in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class FragmentModelPersonalInfoBindingImpl extends FragmentModelPersonalInfoBinding implements com.alvotec.modelnow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table is used: the action bar and progress bar in slots 6 and 7 are instead
        // wrapped by the constructor calling their own bind methods.
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the 15-entry
        // array that mapBindings fills; slots 0 to 5 hold the views that carry expressions and are
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.ilFirstName, 8);
        sViewsWithIds.put(R.id.ilLastName, 9);
        sViewsWithIds.put(R.id.ilCountry, 10);
        sViewsWithIds.put(R.id.etCountry, 11);
        sViewsWithIds.put(R.id.ilCity, 12);
        sViewsWithIds.put(R.id.etCity, 13);
        sViewsWithIds.put(R.id.ilPhoneNumber, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etFirstName's text changes and stores the current text in the viewmodel's
        // firstNameInput LiveData; if the viewmodel or that LiveData is null, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getFirstNameInput().getValue()
            //         is viewmodel.getFirstNameInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // viewmodel.getFirstNameInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstNameInput = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFirstNameInput = viewmodel.getFirstNameInput();

                boolean viewmodelFirstNameInputJavaLangObjectNull = false;
                viewmodelFirstNameInputJavaLangObjectNull = (viewmodelFirstNameInput) != (null);
                if (viewmodelFirstNameInputJavaLangObjectNull) {


                    // Once this binding observes the LiveData in slot 1, this write comes back as
                    // flag 0x2 and a rebind of etFirstName with equal text, which
                    // TextViewBindingAdapter.setText ignores, so typing does not loop.
                    viewmodelFirstNameInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the first-name listener, for etLastName and the lastNameInput LiveData observed
     * in slot 2.
     */
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getLastNameInput().getValue()
            //         is viewmodel.getLastNameInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getLastNameInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastNameInput = null;
            // viewmodel.getLastNameInput() != null
            boolean viewmodelLastNameInputJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLastNameInput = viewmodel.getLastNameInput();

                viewmodelLastNameInputJavaLangObjectNull = (viewmodelLastNameInput) != (null);
                if (viewmodelLastNameInputJavaLangObjectNull) {




                    viewmodelLastNameInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the first-name listener, for etPhoneNumber and the phoneNumberInput LiveData
     * observed in slot 0.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getPhoneNumberInput().getValue()
            //         is viewmodel.getPhoneNumberInput().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getPhoneNumberInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
            // viewmodel.getPhoneNumberInput() != null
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
     * mapBindings walks the inflated tree under root and fills a 15-slot array, slots 6 to 14 by
     * the ids in sViewsWithIds, before the private constructor unpacks it.
     */
    public FragmentModelPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentModelPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching localFieldId 0 to 2 in
        // onFieldChange. Each included layout is wrapped only if its slot is non-null, so a layout
        // without it gives a null sub-binding instead of a crash.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6] != null ? com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding.bind((android.view.View) bindings[6]) : null
            , (com.alvotec.modelnow.view.customViews.CustomTextInputEditText) bindings[13]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (bindings[7] != null) ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((android.view.View) bindings[7]) : null
            );
        // The tags on these bound views served only to locate them while mapping; they are reset
        // to null once the views are captured.
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.fabNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 1);
        // Ends construction with flag 0x10 set and a rebind requested, so the first
        // executeBindings installs the text watchers and click listener and reads all three
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask executeBindings tests (0x19,
                // 0x1a, 0x1c, 0x1f and 0x10 itself), so this one bit redoes all work and makes any
                // other pending bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value before the constructor's
            // invalidateAll, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is known; any other id leaves the binding unchanged and returns false
        // so the caller can tell it was not applied. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the id of the "viewmodel" variable
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a and 0x1c, so the next pass re-reads all three
            // LiveData from the new viewmodel and moves the observers to them; it is not part of
            // 0x10, so listeners are not reinstalled. A null viewmodel is accepted and clears the
            // fields on that pass.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhoneNumberInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFirstNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelLastNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneNumberInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneNumberInput, int fieldId) {
        // LiveData observers report fieldId 0, meaning the whole value changed; returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFirstNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFirstNameInput, int fieldId) {
        // Same as the phone handler, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastNameInput, int fieldId) {
        // Same as the phone handler, for slot 2 and bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending flags and clears them under the lock, so a change that arrives while
        // this pass runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstNameViewmodelFirstNameInputGetValue = null;
        // The viewmodel is read once so the whole pass works against one instance even if
        // setViewmodel runs meanwhile.
        com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
        java.lang.String viewmodelPhoneNumberInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstNameInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastNameInput = null;
        java.lang.String viewmodelLastNameInputGetValue = null;

        // 0x1f covers all five flags; when none is set, every read and every view update below is
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full invalidate, a new viewmodel or a phone LiveData
            // change. For example, after only a first-name change the flags are 0x2, and 0x2 &
            // 0x19 = 0, so the phone field is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getPhoneNumberInput()
                        viewmodelPhoneNumberInput = viewmodel.getPhoneNumberInput();
                    }
                    // Re-registers slot 0 to the current LiveData even when it is null, so the
                    // observer follows a replaced viewmodel and is removed from the old one.
                    updateLiveDataRegistration(0, viewmodelPhoneNumberInput);


                    if (viewmodelPhoneNumberInput != null) {
                        // read viewmodel.getPhoneNumberInput().getValue()
                        viewmodelPhoneNumberInputGetValue = viewmodelPhoneNumberInput.getValue();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the set of changes that affect the first name.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getFirstNameInput()
                        viewmodelFirstNameInput = viewmodel.getFirstNameInput();
                    }
                    updateLiveDataRegistration(1, viewmodelFirstNameInput);


                    if (viewmodelFirstNameInput != null) {
                        // read viewmodel.getFirstNameInput().getValue()
                        firstNameViewmodelFirstNameInputGetValue = viewmodelFirstNameInput.getValue();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the set of changes that affect the last name.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getLastNameInput()
                        viewmodelLastNameInput = viewmodel.getLastNameInput();
                    }
                    updateLiveDataRegistration(2, viewmodelLastNameInput);


                    if (viewmodelLastNameInput != null) {
                        // read viewmodel.getLastNameInput().getValue()
                        viewmodelLastNameInputGetValue = viewmodelLastNameInput.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the same mask as the read above, so the value is applied only when it was read
            // in this pass; otherwise it would still be null here and would blank the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, firstNameViewmodelFirstNameInputGetValue);
        }
        // 0x10 is set only by invalidateAll, so watchers and the click listener are attached at
        // construction and on a full invalidate, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change hook is used: each watcher calls the inverse listener once the
            // text has changed, and the other text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
            this.fabNext.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Applied under the same mask as the last-name read, for the same reason as the
            // first-name update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewmodelLastNameInputGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applied under the same mask as the phone read, for the same reason as the first-name
            // update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewmodelPhoneNumberInputGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel viewmodel = mViewmodel;



        // sourceId and the clicked view are ignored because mCallback1 is the only click callback;
        // with no viewmodel set, the tap does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onFabClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.phoneNumberInput
        flag 1 (0x2L): viewmodel.firstNameInput
        flag 2 (0x4L): viewmodel.lastNameInput
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
