/*
 * Ties the sign-up email layout to a SignUpEmailViewModel in both directions: text typed into the
 * email and password fields is written into the view model's emailText and passwordText
 * MutableLiveData, and LiveData changes are pushed back into those fields. Pending work is tracked
 * in the bit mask mDirtyFlags: bit 0 is email, bit 1 is password, bit 2 is the view model and bit
 * 3 is a full refresh. setViewmodel, invalidateAll and the LiveData callbacks raise bits under the
 * object's lock, and executeBindings takes and clears them in one step before touching any view.
 * The next button's click goes through mCallback2 to _internalCallbackOnClick, which passes both
 * current values to onFabClicked.
 */
package com.alvotec.modelnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.modelnow.BR;
import com.alvotec.modelnow.R;

public class FragmentSignUpEmailBindingImpl extends FragmentSignUpEmailBinding implements com.alvotec.modelnow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are found by id to their slots in the array that mapBindings
        // fills. The constructor casts slots 0 to 4 as the root, the content layout, the email
        // field, the password field and the button, so slots 5 to 9 are the views listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.email_layout, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.tv_privacyAndTerms, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the email field's text changes, because executeBindings installs it as
        // that field's watcher. If there is no view model, or its emailText is null, the edit is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.emailText.value
            //         is viewmodel.emailText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
            // viewmodel.emailText != null
            boolean viewmodelEmailTextJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelEmailText = viewmodel.getEmailText();

                viewmodelEmailTextJavaLangObjectNull = (viewmodelEmailText) != (null);
                if (viewmodelEmailTextJavaLangObjectNull) {

                    // Writing the LiveData makes its registered observer raise bit 0, so a later
                    // rebind sends the same string back through TextViewBindingAdapter.setText.
                    viewmodelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same for the password field, writing into passwordText under the same null
        // checks.
        @Override
        public void onChange() {
            // Inverse of viewmodel.passwordText.value
            //         is viewmodel.passwordText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel.passwordText != null
            boolean viewmodelPasswordTextJavaLangObjectNull = false;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel viewmodel = mViewmodel;
            // viewmodel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelPasswordText = viewmodel.getPasswordText();

                viewmodelPasswordTextJavaLangObjectNull = (viewmodelPasswordText) != (null);
                if (viewmodelPasswordTextJavaLangObjectNull) {

                    viewmodelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewmodel.emailText
        flag 1 (0x2L): viewmodel.passwordText
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and places 10 views into an array, indexed as described
     * at the sIncludes/sViewsWithIds table, before the private constructor reads it.
     */
    public FragmentSignUpEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable slots, 0 for emailText and 1 for
     * passwordText, that updateLiveDataRegistration and onFieldChange use. Slots 5 and 6 are
     * wrapped in their own binding classes when present, and are passed as null otherwise.
     */
    private FragmentSignUpEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (bindings[5] != null) ? com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding.bind((android.view.View) bindings[5]) : null
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (bindings[6] != null) ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Views that mapBindings located by tag have their tags reset to null once they are
        // captured.
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.fabNext.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 1);
        // Sets bit 3 so the first executeBindings pass does everything. 0x8 passes the 0xd, 0x8
        // and 0xe tests, so both texts are read, both watchers are installed and the click
        // listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x8 alone already satisfies every mask
                // that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the included action bar and progress bar
            // bindings are not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to setViewmodel. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel Viewmodel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 2 is part of both 0xd and 0xe, so replacing the view model makes the next pass
            // read and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots used by the updateLiveDataRegistration calls in
        // executeBindings: 0 is email and 1 is password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailText, int fieldId) {
        // Only BR._all marks the email as dirty. Any other field id returns false, which leaves
        // the flags unchanged and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPasswordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change raised while views
        // are being updated therefore sets new bits for the next pass instead of being wiped by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailTextValue = null;
        java.lang.String viewmodelPasswordTextValue = null;
        com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0, 2 and 3. For example, after setViewmodel the flags are 0x4, and
                // 0x4 & 0xd is 0x4, so the email is read again even though its LiveData never
                // fired.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.emailText
                            viewmodelEmailText = viewmodel.getEmailText();
                        }
                        // Runs even when viewmodelEmailText is null. In that case slot 0 ends up
                        // with no observed LiveData, so no stale email source keeps triggering
                        // rebinds.
                        updateLiveDataRegistration(0, viewmodelEmailText);


                        if (viewmodelEmailText != null) {
                            // read viewmodel.emailText.value
                            viewmodelEmailTextValue = viewmodelEmailText.getValue();
                        }
                }
                // 0xe is bits 1, 2 and 3. It mirrors the email branch for the password LiveData in
                // slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.passwordText
                            viewmodelPasswordText = viewmodel.getPasswordText();
                        }
                        updateLiveDataRegistration(1, viewmodelPasswordText);


                        if (viewmodelPasswordText != null) {
                            // read viewmodel.passwordText.value
                            viewmodelPasswordTextValue = viewmodelPasswordText.getValue();
                        }
                }
        }
        // When the view model or its LiveData is missing, viewmodelEmailTextValue stays null and
        // the field is given null text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelEmailTextValue);
        }
        // Runs only on a full refresh, after construction or invalidateAll. Ordinary LiveData or
        // view model changes do not reinstall the watchers or the click listener.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.fabNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPasswordTextValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel viewmodel = mViewmodel;
        // viewmodel.emailText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
        // viewmodel.emailText.value
        java.lang.String viewmodelEmailTextValue = null;
        // viewmodel.passwordText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // sourceId is not checked. onFabClicked is reached only when the view model, emailText and
        // passwordText are all non-null, although either value passed to it may itself be null.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodelEmailText = viewmodel.getEmailText();
            if (viewmodelEmailText != null) {

                viewmodelEmailTextValue = viewmodelEmailText.getValue();
                viewmodelPasswordText = viewmodel.getPasswordText();
                if (viewmodelPasswordText != null) {

                    viewmodel.onFabClicked(viewmodelEmailTextValue, viewmodelPasswordText.getValue());
                }
            }
        }
    }
}
