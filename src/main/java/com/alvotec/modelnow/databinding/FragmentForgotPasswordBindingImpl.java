/*
 * Keeps the forgot-password screen's email field and reset button in two-way sync with a
 * ForgotPasswordViewModel. Setting the view model, or a change in its resetPasswordText LiveData,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then clears the flags under the
 * lock, re-registers the LiveData observer and copies the LiveData's value into etEmail. Typing in
 * etEmail runs the inverse listener, which writes the text back into the same LiveData. A click on
 * btnResetPassword reaches _internalCallbackOnClick, which passes the current LiveData value to
 * resetPasswordButtonClicked. All three paths read mViewmodel when they run and skip their work
 * when it or its LiveData is null.
 */
package com.alvotec.modelnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.modelnow.R;

/**
 * Implements the Listener interface so that clicks on mCallback3's button come back to
 * _internalCallbackOnClick in this class with source id 1.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements com.alvotec.modelnow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots in the array filled by
        // mapBindings. Slots 4 to 6 come after the tagged views 0 to 3, so the constructor reads
        // actionBar at 4, progressBar at 5 and email_layout at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.email_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etEmail's text changes, through the text watcher installed in executeBindings.
        // It stores the field's text into resetPasswordText with setValue, so it has to run on the
        // main thread. If the view model or its LiveData is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewmodel.resetPasswordText.getValue()
            java.lang.String viewmodelResetPasswordTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // viewmodel.resetPasswordText != null
            boolean viewmodelResetPasswordTextGetValueJavaLangObjectNull = false;
            // viewmodel.resetPasswordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelResetPasswordText = null;
            // viewmodel
            com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelResetPasswordText = viewmodel.getResetPasswordText();

                viewmodelResetPasswordTextGetValueJavaLangObjectNull = (viewmodelResetPasswordText) != (null);
                if (viewmodelResetPasswordTextGetValueJavaLangObjectNull) {




                    viewmodelResetPasswordText.setValue(((java.lang.String) (viewmodelResetPasswordTextGetValue)));
                }
            }
        }
    };


    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 7 as the slot count: the four tagged views plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, matching the single
        // LiveData slot 0 used by updateLiveDataRegistration. Each included layout is wrapped in
        // its own binding only when its view was found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (bindings[4] != null) ? com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (bindings[5] != null) ? com.alvotec.modelnow.databinding.LayoutCircleProgressBarBinding.bind((android.view.View) bindings[5]) : null
            );
        // These views were located through their layout tags in mapBindings, and the tags are
        // cleared once the views are held in fields.
        this.btnResetPassword.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.alvotec.modelnow.generated.callback.OnClickListener(this, 1);
        // invalidateAll is the only method here that sets the 0x4 bit, and only that bit makes
        // executeBindings install the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone makes executeBindings take both of its
                // branches, because 0x4 & 0x7 is nonzero, so any earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, for example the 0x2 left by setViewmodel
            // before the rebind has run.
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
        // returns false, telling the caller this layout has no such variable. An object of the
        // wrong type for id 1 makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewmodel((com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel Viewmodel) {
        // Only 0x2 is set, so the rebind re-reads the LiveData and the text but does not reinstall
        // the listeners, which need 0x4. Null is accepted: the next pass registers no LiveData and
        // sets etEmail's text to null.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the resetPasswordText LiveData registered in executeBindings. A true
        // result signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelResetPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelResetPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelResetPasswordText, int fieldId) {
        // fieldId 0 is the only change kind handled. It marks 0x1 so that the next pass re-reads
        // the value.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so changes that arrive
            // during the pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelResetPasswordTextGetValue = null;
        com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelResetPasswordText = null;

        // 0x7 covers the LiveData, the view model and a full invalidation, and any one of them
        // means the text must be re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.resetPasswordText
                    viewmodelResetPasswordText = viewmodel.getResetPasswordText();
                }
                // Called even with null, so that switching to a null view model or LiveData drops
                // the observer on the old LiveData. Slot 0 is the slot that case 0 in
                // onFieldChange matches.
                updateLiveDataRegistration(0, viewmodelResetPasswordText);


                if (viewmodelResetPasswordText != null) {
                    // read viewmodel.resetPasswordText.getValue()
                    viewmodelResetPasswordTextGetValue = viewmodelResetPasswordText.getValue();
                }
        }
        // The callback and the inverse listener read mViewmodel at the moment they fire, so they
        // need to be attached only once and not again when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnResetPassword.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setViewmodel leaves the flags at 0x2, and 0x2 & 0x7 = 2, so this setText
            // runs while the 0x4 branch above is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelResetPasswordTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel viewmodel = mViewmodel;
        // viewmodel.resetPasswordText.getValue()
        java.lang.String viewmodelResetPasswordTextGetValue = null;
        // viewmodel.resetPasswordText != null
        boolean viewmodelResetPasswordTextJavaLangObjectNull = false;
        // viewmodel.resetPasswordText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelResetPasswordText = null;



        // sourceId is not checked because only one callback, with id 1, exists. The click does
        // nothing unless both the view model and its LiveData are non-null, and the value passed
        // can itself be null when the LiveData holds none.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodelResetPasswordText = viewmodel.getResetPasswordText();

            viewmodelResetPasswordTextJavaLangObjectNull = (viewmodelResetPasswordText) != (null);
            if (viewmodelResetPasswordTextJavaLangObjectNull) {

                viewmodelResetPasswordTextGetValue = viewmodelResetPasswordText.getValue();


                viewmodel.resetPasswordButtonClicked(((java.lang.String) (viewmodelResetPasswordTextGetValue)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.resetPasswordText
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
