/*
 * Keeps the email login screen's two text fields and two buttons in sync with a
 * LoginEmailViewModel. Setting the view model, or a change in its emailText or passwordText
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then re-reads and
 * re-registers only the LiveData whose bits are set and writes their values into etEmail and
 * etPassword. Edits in either field run an inverse listener that writes the text back into the
 * matching LiveData. Clicks come back through _internalCallbackOnClick, where source id 2 logs in
 * with both current values and id 1 opens the forgot-password flow. Each path reads mViewmodel
 * when it runs and does nothing while it is null.
 */
package com.alvotec.modelnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.modelnow.R;

/**
 * Implements the Listener interface so that clicks on mCallback6 and mCallback7 both come back to
 * _internalCallbackOnClick, told apart by source id.
 */
public class FragmentLoginEmailBindingImpl extends FragmentLoginEmailBinding implements com.alvotec.modelnow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 come after the six tagged views at slots 0 to 5, matching the indexes the
        // constructor reads for actionBar, progressBar, email_layout and password_layout.
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.email_layout, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of etEmail, through the watcher installed in executeBindings, and
        // stores the text with setValue, so it has to run on the main thread. The text is dropped
        // if the view model or emailText is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.emailText.getValue()
            java.lang.String viewmodelEmailTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // viewmodel.emailText != null
            boolean viewmodelEmailTextGetValueJavaLangObjectNull = false;
            // viewmodel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEmailText = viewmodel.getEmailText();

                viewmodelEmailTextGetValueJavaLangObjectNull = (viewmodelEmailText) != (null);
                if (viewmodelEmailTextGetValueJavaLangObjectNull) {




                    viewmodelEmailText.setValue(((java.lang.String) (viewmodelEmailTextGetValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the email listener but for etPassword and passwordText, so the password the user
        // types is held in the view model's LiveData.
        @Override
        public void onChange() {
            // Inverse of viewmodel.passwordText.getValue()
            java.lang.String viewmodelPasswordTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewmodel.passwordText != null
            boolean viewmodelPasswordTextGetValueJavaLangObjectNull = false;
            // viewmodel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPasswordText = viewmodel.getPasswordText();

                viewmodelPasswordTextGetValueJavaLangObjectNull = (viewmodelPasswordText) != (null);
                if (viewmodelPasswordTextGetValueJavaLangObjectNull) {




                    viewmodelPasswordText.setValue(((java.lang.String) (viewmodelPasswordTextGetValue)));
                }
            }
        }
    };


    public FragmentLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 10 as the slot count: six tagged views plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable fields are emailText in slot 0 and passwordText in slot 1, the slots
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (bindings[6] != null) ? com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding.bind((android.view.View) bindings[6]) : null
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (bindings[7] != null) ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((android.view.View) bindings[7]) : null
            );
        // These views were located through their layout tags in mapBindings, and the tags are
        // cleared once the views are held in fields.
        this.btnForgotPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the forgot-password button and id 2, given to mCallback7 just
        // above, to the login button. The cases in _internalCallbackOnClick switch on these same
        // numbers, so they must stay matched.
        mCallback6 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 1);
        // invalidateAll is the only method here that sets the 0x8 bit that installs the click
        // listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. 0x8 & 0xd and 0x8 & 0xe are both nonzero, so
                // one full pass re-reads both fields and installs every listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, such as 0x1 from an email change not yet bound, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id that setViewmodel reports through notifyPropertyChanged. Any other id
        // returns false, and an object of the wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so the next pass re-reads and re-registers both
            // LiveData objects but skips the 0x8 listener setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot the LiveData was registered in; any other slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailText, int fieldId) {
        // Only fieldId 0 is handled; it marks 0x1 so that just the email branch of executeBindings
        // runs again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPasswordText, int fieldId) {
        // Only fieldId 0 is handled; it marks 0x2 so that just the password branch runs again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so bits set while the
            // views are being updated lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailTextGetValue = null;
        java.lang.String viewmodelPasswordTextGetValue = null;
        com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;

        // 0xf is the union of all four bits and only guards the two reads below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is email, view model and full invalidation. Example: with only the email
            // LiveData changed the flags are 0x1, so 0x1 & 0xd = 1 and email is re-read, while 0x1
            // & 0xe = 0 skips the password read and its setText.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailText
                        viewmodelEmailText = viewmodel.getEmailText();
                    }
                    // Called even with null, so that switching to a null view model drops the
                    // observer on the old email LiveData.
                    updateLiveDataRegistration(0, viewmodelEmailText);


                    if (viewmodelEmailText != null) {
                        // read viewmodel.emailText.getValue()
                        viewmodelEmailTextGetValue = viewmodelEmailText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.passwordText
                        viewmodelPasswordText = viewmodel.getPasswordText();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or password changes would mark
                    // the wrong bit.
                    updateLiveDataRegistration(1, viewmodelPasswordText);


                    if (viewmodelPasswordText != null) {
                        // read viewmodel.passwordText.getValue()
                        viewmodelPasswordTextGetValue = viewmodelPasswordText.getValue();
                    }
            }
        }
        // The callbacks and inverse listeners read mViewmodel when they fire, so they are wired
        // only once and not when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnForgotPassword.setOnClickListener(mCallback6);
            this.btnLogin.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // Uses the same mask as the email read above, so setText never runs with a value that was
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelEmailTextGetValue);
        }
        // Example: setViewmodel leaves 0x4, and 0x4 & 0xe = 4, so the password field is refreshed
        // along with the email field.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPasswordTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Matches the source ids given to mCallback7 (2) and mCallback6 (1) in the constructor; an
        // unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.emailText.getValue()
                java.lang.String viewmodelEmailTextGetValue = null;
                // viewmodel.emailText != null
                boolean viewmodelEmailTextGetValueJavaLangObjectNull = false;
                // viewmodel.passwordText != null
                boolean viewmodelPasswordTextJavaLangObjectNull = false;
                // viewmodel.passwordText.getValue()
                java.lang.String viewmodelPasswordTextGetValue = null;
                // viewmodel
                com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel viewmodel = mViewmodel;
                // viewmodel.emailText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
                // viewmodel.passwordText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;



                // The login click needs the view model and both LiveData objects to be non-null.
                // When emailText is null, passwordText is never read and onLoginButtonClicked is
                // not called. Either value passed can be null when its LiveData holds none.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodelEmailText = viewmodel.getEmailText();

                    viewmodelEmailTextGetValueJavaLangObjectNull = (viewmodelEmailText) != (null);
                    if (viewmodelEmailTextGetValueJavaLangObjectNull) {

                        viewmodelEmailTextGetValue = viewmodelEmailText.getValue();





                        viewmodelPasswordText = viewmodel.getPasswordText();

                        viewmodelPasswordTextJavaLangObjectNull = (viewmodelPasswordText) != (null);
                        if (viewmodelPasswordTextJavaLangObjectNull) {

                            viewmodelPasswordTextGetValue = viewmodelPasswordText.getValue();


                            viewmodel.onLoginButtonClicked(((java.lang.String) (viewmodelEmailTextGetValue)), ((java.lang.String) (viewmodelPasswordTextGetValue)));
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // The forgot-password click only needs a non-null view model and passes no field
                // values.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onForgotPasswordButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.emailText
        flag 1 (0x2L): viewmodel.passwordText
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
