/*
 * Keeps four EditTexts and four MutableLiveData<String> fields of the view model in step in both
 * directions. The constructor receives the views found by mapBindings, clears their tags and calls
 * invalidateAll. After that, setViewmodel and LiveData changes (through onFieldChange) set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the LiveData observers, pushes the values into the fields and, on a full
 * invalidation, attaches text watchers. When the user types, a watcher fires the matching
 * InverseBindingListener, which writes the text into the LiveData, and that marks the field dirty
 * again.
 */
package com.alvotec.modelnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotec.modelnow.R;
import com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel;

/**
 * Data-binding implementation for the edit-model-profile layout. Four EditTexts (etFirstName,
 * etLastName, etDisplayName, etPhoneNumber) are kept two-way in sync with the four String LiveData
 * fields of the view model. Every other view is only looked up by ID.
 */
public class FragmentEditModelProfileBindingImpl extends FragmentEditModelProfileBinding {

    /**
     * Null because mapBindings resolves no included layout here; the action bar and progress bar
     * includes are instead bound by hand from slots 6 and 7 in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to the slot it fills in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0, the root; kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; likewise kept only for clearing its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Copies the text typed into etFirstName back into viewmodel.firstNameInput.
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in etFirstName, once executeBindings has attached the
        // watcher. It reads mViewmodel at that moment, so it follows a view model set later.
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstNameInput.getValue()
            java.lang.String inverseSetViewmodelFirstNameInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // viewmodel
            EditModelProfileViewModel viewmodel = mViewmodel;
            // With no view model, the typed text stays in the field and is stored nowhere.
            if (viewmodel != null) {
                // viewmodel.getFirstNameInput()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstNameInput = viewmodel.getFirstNameInput();
                if (viewmodelFirstNameInput != null) {
                    // Setting the value notifies the observer in slot 0, so onFieldChange sets
                    // flag 0x1 and the next pass writes the same string back. The binding
                    // adapter's setText skips text whose content is unchanged, so the cursor is
                    // not reset.
                    viewmodelFirstNameInput.setValue(((java.lang.String) (inverseSetViewmodelFirstNameInput)));
                }
            }
        }
    };
    // Copies the text typed into etLastName back into viewmodel.lastNameInput.
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the first-name listener, feeding lastNameInput, registration slot 1 and
        // flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewmodel.lastNameInput.getValue()
            java.lang.String inverseSetViewmodelLastNameInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // viewmodel
            EditModelProfileViewModel viewmodel = mViewmodel;
            // With no view model or no LiveData, the typed text is dropped.
            if (viewmodel != null) {
                // viewmodel.getLastNameInput()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastNameInput = viewmodel.getLastNameInput();
                if (viewmodelLastNameInput != null) {
                    viewmodelLastNameInput.setValue(((java.lang.String) (inverseSetViewmodelLastNameInput)));
                }
            }
        }
    };
    // Copies the text typed into etDisplayName back into viewmodel.displayNameInput.
    private androidx.databinding.InverseBindingListener etDisplayNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, for displayNameInput, slot 2 and flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewmodel.displayNameInput.getValue()
            java.lang.String inverseSetViewmodelDisplayNameInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDisplayName);
            // viewmodel
            EditModelProfileViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                // viewmodel.getDisplayNameInput()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDisplayNameInput = viewmodel.getDisplayNameInput();
                if (viewmodelDisplayNameInput != null) {
                    // As with the first name, this echoes back through flag 0x4 on the next pass.
                    viewmodelDisplayNameInput.setValue(((java.lang.String) (inverseSetViewmodelDisplayNameInput)));
                }
            }
        }
    };
    // Copies the text typed into etPhoneNumber back into viewmodel.phoneNumberInput.
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, for phoneNumberInput, slot 3 and flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneNumberInput.getValue()
            java.lang.String inverseSetViewmodelPhoneNumberInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // viewmodel
            EditModelProfileViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                // viewmodel.getPhoneNumberInput()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = viewmodel.getPhoneNumberInput();
                if (viewmodelPhoneNumberInput != null) {
                    // The string is stored exactly as getTextString returned it, with no trimming
                    // or format check.
                    viewmodelPhoneNumberInput.setValue(((java.lang.String) (inverseSetViewmodelPhoneNumberInput)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        // Slots 0 to 5 are the views with bound expressions (root, inner ConstraintLayout,
        // etFirstName, etLastName, etDisplayName, etPhoneNumber), so these entries start at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        // Included layout; the constructor wraps this view in LayoutActionBarTitleEditBinding.
        sViewsWithIds.put(R.id.actionBar, 6);
        // Also an include, wrapped in LayoutCircleProgressBarBinding.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.root_container, 8);
        sViewsWithIds.put(R.id.clProfilePic, 9);
        sViewsWithIds.put(R.id.tvProfilePicTitle, 10);
        sViewsWithIds.put(R.id.sivProfilePic, 11);
        sViewsWithIds.put(R.id.clAvatar, 12);
        sViewsWithIds.put(R.id.tvAvatarTitle, 13);
        sViewsWithIds.put(R.id.mbEditAvatar, 14);
        sViewsWithIds.put(R.id.flAvatar, 15);
        sViewsWithIds.put(R.id.sivAvatar, 16);
        sViewsWithIds.put(R.id.sivPremiumUserBadge, 17);
        sViewsWithIds.put(R.id.tvPersonalTitle, 18);
        sViewsWithIds.put(R.id.ilFirstName, 19);
        sViewsWithIds.put(R.id.ilLastName, 20);
        sViewsWithIds.put(R.id.ilDisplayName, 21);
        sViewsWithIds.put(R.id.ilPhoneNumber, 22);
        sViewsWithIds.put(R.id.tvDetailsTitle, 23);
        sViewsWithIds.put(R.id.ilCountry, 24);
        // etCountry, etCity (slot 27) and etEthnicity (slot 29) carry IDs only, so nothing in this
        // class syncs their text with the view model.
        sViewsWithIds.put(R.id.etCountry, 25);
        sViewsWithIds.put(R.id.ilCity, 26);
        sViewsWithIds.put(R.id.etCity, 27);
        sViewsWithIds.put(R.id.ilEthnicity, 28);
        sViewsWithIds.put(R.id.etEthnicity, 29);
        sViewsWithIds.put(R.id.constraintLayout, 30);
        sViewsWithIds.put(R.id.tvHeightTitle, 31);
        sViewsWithIds.put(R.id.tvHeightValue, 32);
        // The slider is found by ID only; nothing here binds its value.
        sViewsWithIds.put(R.id.sliderHeight, 33);
    }
    // views

    public FragmentEditModelProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: 6 bound views plus the 28 IDs listed above (6 through 33).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the 34 slots filled by mapBindings. Each cast must match the view found at
     * that slot or a ClassCastException follows; for example, slot 2 must hold the
     * TextInputEditText etFirstName. Slots 6 and 7 may be null, and then null is passed instead of
     * a nested binding.
     */
    private FragmentEditModelProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable local fields: registration slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , bindings[6] != null ? com.alvotec.modelnow.databinding.LayoutActionBarTitleEditBinding.bind((View) bindings[6]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.alvotec.modelnow.view.customViews.CustomTextInputEditText) bindings[27]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , bindings[7] != null ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((View) bindings[7]) : null
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.slider.Slider) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The layout tags were only needed while mapBindings located these views.
        this.etDisplayName.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Comes last because the rebind it schedules reads every view field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough, since every mask in
                // executeBindings contains it, so all four fields rebind and the watchers are
                // attached.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 after invalidateAll, is one that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is BR.viewmodel, the layout's only variable. Any other ID returns false and changes
        // nothing, and a value of the wrong class throws ClassCastException.
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel viewmodel) {
        // Stored before the flag is set, so the pass scheduled below sees the new view model.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Every field mask contains 0x10, so a new view model rebinds all four fields and
            // moves their LiveData registrations. The watchers are not reattached, because they
            // read mViewmodel when they fire.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 1, BR.viewmodel, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 first name, 1 last name,
        // 2 display name, 3 phone. Unknown slots report no change.
        switch (localFieldId) {
            // A true result makes the binding request a rebind for the flag just set; false
            // requests nothing.
            case 0 :
                return onChangeViewmodelFirstNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLastNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisplayNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPhoneNumberInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFirstNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFirstNameInput, int fieldId) {
        // LiveData observers report field ID 0 for every change, so any new value sets flag 0x1
        // and returns true; other IDs are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastNameInput, int fieldId) {
        // Same test, setting flag 0x2 for the last name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDisplayNameInput, int fieldId) {
        // Same test, setting flag 0x4 for the display name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneNumberInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneNumberInput, int fieldId) {
        // Same test, setting flag 0x8 for the phone number.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a change arriving during this
        // pass sets fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewmodel runs meanwhile.
        com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel vm = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstNameInput = null;
        java.lang.String viewmodelFirstNameInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastNameInput = null;
        java.lang.String viewmodelLastNameInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDisplayNameInput = null;
        java.lang.String viewmodelDisplayNameInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
        java.lang.String viewmodelPhoneNumberInputGetValue = null;

        // 0x3f covers all six flags, so any pending flag enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is the field's own bit plus vm (0x10) and full invalidation (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                // With no view model the LiveData stays null, so the slot's observer is removed
                // and the field is set to null, which shows as empty.
                if (vm != null) {
                    // read vm.firstNameInput
                    viewmodelFirstNameInput = vm.getFirstNameInput();
                }
                // Re-registering on each pass keeps slot 0 observing whichever LiveData the view
                // model returns now.
                updateLiveDataRegistration(0, viewmodelFirstNameInput);
                if (viewmodelFirstNameInput != null) {
                    // read vm.firstNameInput.getValue()
                    viewmodelFirstNameInputGetValue = viewmodelFirstNameInput.getValue();
                }
            }
            // Example: a new last name alone sets 0x2, so dirtyFlags is 0x2. The 0x3f block is
            // entered, only this 0x32 test passes, and only etLastName is re-read and rewritten.
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.lastNameInput
                    viewmodelLastNameInput = vm.getLastNameInput();
                }
                updateLiveDataRegistration(1, viewmodelLastNameInput);
                if (viewmodelLastNameInput != null) {
                    // read vm.lastNameInput.getValue()
                    viewmodelLastNameInputGetValue = viewmodelLastNameInput.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.displayNameInput
                    viewmodelDisplayNameInput = vm.getDisplayNameInput();
                }
                updateLiveDataRegistration(2, viewmodelDisplayNameInput);
                if (viewmodelDisplayNameInput != null) {
                    // read vm.displayNameInput.getValue()
                    viewmodelDisplayNameInputGetValue = viewmodelDisplayNameInput.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.phoneNumberInput
                    viewmodelPhoneNumberInput = vm.getPhoneNumberInput();
                }
                updateLiveDataRegistration(3, viewmodelPhoneNumberInput);
                if (viewmodelPhoneNumberInput != null) {
                    // read vm.phoneNumberInput.getValue()
                    viewmodelPhoneNumberInputGetValue = viewmodelPhoneNumberInput.getValue();
                }
            }
        }
        // Each field is written only when its own bit, the vm bit or the full-invalidation bit is
        // set, so rebinding one field leaves the text and cursor of the others untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewmodelFirstNameInputGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewmodelLastNameInputGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDisplayName, viewmodelDisplayNameInputGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewmodelPhoneNumberInputGetValue);
        }
        // The watchers are attached only on a full invalidation, so rebinding a single field never
        // stacks extra listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three nulls add no extra before, on or after callbacks; the installed watcher
            // only calls the inverse listener when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, null, null, null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, null, null, null, etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDisplayName, null, null, null, etDisplayNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, etPhoneNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.firstNameInput
        flag 1 (0x2L): vm.lastNameInput
        flag 2 (0x4L): vm.displayNameInput
        flag 3 (0x8L): vm.phoneNumberInput
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
