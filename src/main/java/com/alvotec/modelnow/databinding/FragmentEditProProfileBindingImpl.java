/*
 * Keeps three text fields (etName, etPhoneNumber, etWebsite) in two-way sync with three
 * MutableLiveData<String> values on the view model. In the forward direction, setViewmodel or a
 * LiveData change sets bits in mDirtyFlags and asks for a rebind. The later executeBindings pass
 * reads those bits, re-registers the LiveData observers and pushes the current values into the
 * fields. In the reverse direction, text watchers installed on the first pass call the inverse
 * listeners, which write typed text back into the same LiveData. mDirtyFlags is the shared state,
 * and every read or write of it happens under synchronized(this).
 */
package com.alvotec.modelnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotec.modelnow.R;
import com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel;

public class FragmentEditProProfileBindingImpl extends FragmentEditProProfileBinding {

    /**
     * Stays null, so no layout here is bound through the include mechanism; the action bar and
     * progress bar are bound by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root and the inner container have no bindings of their own; they are kept only so the
     * constructor can clear the tags that mapBindings used to find them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Called when etName's text changes. It copies the current text into viewmodel.getNameInput().
     * If the view model or its LiveData is null, the edit is simply dropped. setValue notifies
     * this binding's own observer on slot 1, so the new value comes back as dirty bit 0x2 and
     * flows through the next rebind.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.nameInput.getValue()
            String inverseSetViewmodelNameInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            EditProProfileViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.getNameInput()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNameInput = viewmodel.getNameInput();
                // viewmodel.getNameInput() != null
                boolean viewmodelNameInputJavaLangObjectNull = false;

                viewmodelNameInputJavaLangObjectNull = (viewmodelNameInput) != (null);
                if (viewmodelNameInputJavaLangObjectNull) {




                    viewmodelNameInput.setValue(((java.lang.String) (inverseSetViewmodelNameInput)));
                }
            }
        }
    };
    /**
     * Same path as the name listener, but for etPhoneNumber and getPhoneNumberInput(), whose
     * observer sits on slot 0 and reports back as bit 0x1.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneNumberInput.getValue()
            java.lang.String inverseSetViewmodelPhoneNumberInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // viewmodel.getPhoneNumberInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            EditProProfileViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.getPhoneNumberInput() != null
                boolean viewmodelPhoneNumberInputJavaLangObjectNull = false;

                viewmodelPhoneNumberInput = viewmodel.getPhoneNumberInput();

                viewmodelPhoneNumberInputJavaLangObjectNull = (viewmodelPhoneNumberInput) != (null);
                if (viewmodelPhoneNumberInputJavaLangObjectNull) {




                    viewmodelPhoneNumberInput.setValue(((java.lang.String) (inverseSetViewmodelPhoneNumberInput)));
                }
            }
        }
    };
    /**
     * Same path again for etWebsite and getWebSiteInput(), whose observer sits on slot 2 and
     * reports back as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etWebsiteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.webSiteInput.getValue()
            java.lang.String inverseSetViewmodelWebSiteInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWebsite);
            // viewmodel.getWebSiteInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWebSiteInput = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            EditProProfileViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.getWebSiteInput() != null
                boolean viewmodelWebSiteInputJavaLangObjectNull = false;

                viewmodelWebSiteInput = viewmodel.getWebSiteInput();

                viewmodelWebSiteInputJavaLangObjectNull = (viewmodelWebSiteInput) != (null);
                if (viewmodelWebSiteInputJavaLangObjectNull) {




                    viewmodelWebSiteInput.setValue(((java.lang.String) (inverseSetViewmodelWebSiteInput)));
                }
            }
        }
    };


    static {
        sIncludes = null;
        // Maps the ids of views that have no expressions to their slots in the bindings array.
        // Slots 0–4 hold the bound views (root, container and the three edit texts), so these
        // start at 5 and end at 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.root_container, 7);
        sViewsWithIds.put(R.id.clProfilePic, 8);
        sViewsWithIds.put(R.id.tvProfilePicTitle, 9);
        sViewsWithIds.put(R.id.mbEditProfilePic, 10);
        sViewsWithIds.put(R.id.sivProfilePic, 11);
        sViewsWithIds.put(R.id.clAvatar, 12);
        sViewsWithIds.put(R.id.tvAvatarTitle, 13);
        sViewsWithIds.put(R.id.mbEditAvatar, 14);
        sViewsWithIds.put(R.id.flAvatar, 15);
        sViewsWithIds.put(R.id.sivAvatar, 16);
        sViewsWithIds.put(R.id.sivPremiumUserBadge, 17);
        sViewsWithIds.put(R.id.tvDetailsTitle, 18);
        sViewsWithIds.put(R.id.ilName, 19);
        sViewsWithIds.put(R.id.ilCountry, 20);
        sViewsWithIds.put(R.id.etCountry, 21);
        sViewsWithIds.put(R.id.ilCity, 22);
        sViewsWithIds.put(R.id.etCity, 23);
        sViewsWithIds.put(R.id.ilPhoneNumber, 24);
        sViewsWithIds.put(R.id.ilWebSite, 25);
    }
    // views

    public FragmentEditProProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: the highest slot, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentEditProProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which are the three LiveData in slots 0–2
        // used by updateLiveDataRegistration and onFieldChange. Slots 5 and 6 become nested
        // bindings only when those views exist; otherwise they are passed as null.
        super(bindingComponent, root, 3
            , bindings[5] != null ? com.alvotec.modelnow.databinding.LayoutActionBarTitleEditBinding.bind((View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.alvotec.modelnow.view.customViews.CustomTextInputEditText) bindings[23]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , bindings[6] != null ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((View) bindings[6]) : null
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer hold
        // binding markers.
        this.etName.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etWebsite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets only bit 0x10, but every mask in executeBindings includes 0x10. The first pass
        // therefore reads all three values and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
                // because 0x10 alone already forces every step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with all bits set, so the answer is
            // true before the first pass even without invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the one this binding uses for viewmodel, the same id passed to
        // notifyPropertyChanged(1) below. Any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel viewmodel) {
        // Bit 0x8 is part of the masks 0x19, 0x1a and 0x1c, so a new view model causes all three
        // LiveData to be re-read and re-registered. For example, 0x8 & 0x19 = 0x8, which is not
        // zero.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is phone, 1 is name, 2
        // is website. Unknown slots return false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhoneNumberInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelWebSiteInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneNumberInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneNumberInput, int fieldId) {
        // fieldId 0 is how a LiveData change is reported here. Setting bit 0x1 and returning true
        // lets the base class schedule a rebind that refreshes only the phone field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWebSiteInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWebSiteInput, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPhoneNumberInputGetValue = null;
        java.lang.String viewmodelNameInputGetValue = null;
        com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel vm = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberInput = null;
        java.lang.String viewmodelWebSiteInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNameInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWebSiteInput = null;

        // 0x1f covers all five bits. If none is set, there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is phone (0x1), view model (0x8) and full rebind (0x10). If only the name
            // changed, 0x2 & 0x19 = 0, so this branch is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.phoneNumberInput
                    viewmodelPhoneNumberInput = vm.getPhoneNumberInput();
                }
                // This runs even when the value is null. It drops the observer on a previous
                // LiveData when the view model is replaced or cleared, and the field text is then
                // set to null.
                updateLiveDataRegistration(0, viewmodelPhoneNumberInput);
                if (viewmodelPhoneNumberInput != null) {
                    // read vm.phoneNumberInput.getValue()
                    viewmodelPhoneNumberInputGetValue = viewmodelPhoneNumberInput.getValue();
                }
            }
            // 0x1a is name (0x2), view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.nameInput
                    viewmodelNameInput = vm.getNameInput();
                }
                updateLiveDataRegistration(1, viewmodelNameInput);
                if (viewmodelNameInput != null) {
                    // read vm.nameInput.getValue()
                    viewmodelNameInputGetValue = viewmodelNameInput.getValue();
                }
            }
            // 0x1c is website (0x4), view model and full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.webSiteInput
                    viewmodelWebSiteInput = vm.getWebSiteInput();
                }
                updateLiveDataRegistration(2, viewmodelWebSiteInput);
                if (viewmodelWebSiteInput != null) {
                    // read vm.webSiteInput.getValue()
                    viewmodelWebSiteInputGetValue = viewmodelWebSiteInput.getValue();
                }
            }
        }
        // Uses the same mask as the read step, so etName is written only when its value was
        // actually re-read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewmodelNameInputGetValue);
        }
        // Only invalidateAll sets 0x10, so the watchers are installed once rather than on every
        // view model change. The listeners read mViewmodel at the moment of each edit, so they
        // still write to whichever view model is current.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, etPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWebsite, null, null, null, etWebsiteandroidTextAttrChanged);
        }
        // The mask matches the phone read step: for example, a pass with only bit 0x4 set leaves
        // etPhoneNumber untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewmodelPhoneNumberInputGetValue);
        }
        // The mask matches the website read step above.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWebsite, viewmodelWebSiteInputGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNumberInput
        flag 1 (0x2L): vm.nameInput
        flag 2 (0x4L): vm.webSiteInput
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
