/*
 * Concrete binding for the user-type selection screen: the constructor maps the twelve view slots
 * of the inflated layout into the base-class fields, creates one click callback and marks all
 * bindings pending. Binding work is driven by the mDirtyFlags bit set: invalidateAll and
 * setViewmodel raise bits and request a rebind, and executeBindings takes and clears them under
 * the lock, attaching the callback to the next button on the initial pass. Clicks return through
 * _internalCallbackOnClick, which reads the view-model at click time and forwards its selected
 * user type to onFabClicked.
 */
package com.alvotec.modelnow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.generated.callback.OnClickListener;
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO;
import com.alvotec.modelnow.viewModel.viewModels.auth.UserTypeSelectionViewModel;

public class FragmentUserTypeSelectionBindingImpl extends FragmentUserTypeSelectionBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so the action bar and progress bar are bound from their
     * slot views in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slot indices in the bindings array; slots 0 to 2 (root, constraint
        // layout, next button) are absent here and are found by mapBindings through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.textview_first, 5);
        sViewsWithIds.put(R.id.tgUserType, 6);
        sViewsWithIds.put(R.id.type1, 7);
        sViewsWithIds.put(R.id.type2, 8);
        sViewsWithIds.put(R.id.textview_second, 9);
        sViewsWithIds.put(R.id.ilUserType, 10);
        sViewsWithIds.put(R.id.etUserType, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * One listener shared by the next button; the source ID 1 it carries is what
     * _internalCallbackOnClick receives.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    // 0x1L: viewmodel changed, 0x2L: initial bindings pending
    private long mDirtyFlags = -1L;

    public FragmentUserTypeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, indices 0 through 11, matching the highest index 11 used for
        // etUserType.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserTypeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , bindings[3] != null ? LayoutActionBarLogoBinding.bind((View) bindings[3]) : null
            , (MaterialAutoCompleteTextView) bindings[11]
            , (FloatingActionButton) bindings[2]
            , (TextInputLayout) bindings[10]
            , bindings[4] != null ? LayoutCircleProgressBarBinding.bind((View) bindings[4]) : null
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (MaterialButtonToggleGroup) bindings[6]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            );
        // Clears the binding tags these views carried once mapBindings has located them.
        this.fabNext.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root with this binding so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings pass has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2 set for the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the ID of the viewmodel variable; any other ID returns false so the caller knows
        // the variable is not part of this layout.
        if (1 == variableId) {
            setViewmodel((UserTypeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable UserTypeSelectionViewModel Viewmodel) {
        // Stored before the flag is raised so a rebind triggered by it sees the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same ID 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together under the lock, so changes made during the pass
            // raise fresh bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserTypeSelectionViewModel viewmodel = mViewmodel;
        // Only the initial-bindings bit attaches the listener; a view-model change needs no
        // rebinding here because the click handler reads mViewmodel itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabNext.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        UserTypeSelectionViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // With no view-model set, the click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            MutableLiveData<FiltersAndConfigsPO.UserTypes.UserType> selectedUserType = viewmodel.getSelectedUserType();
            // A null LiveData also drops the click; otherwise its current value, which may itself
            // be null, is passed on.
            if (selectedUserType != null) {
                viewmodel.onFabClicked(selectedUserType.getValue());
            }
        }
    }
}
