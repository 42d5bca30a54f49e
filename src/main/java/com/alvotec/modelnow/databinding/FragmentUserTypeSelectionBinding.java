/*
 * Declares the data-binding holder for the fragment_user_type_selection screen: it keeps final
 * references to the screen's views, the child bindings for the included action bar and progress
 * bar, and a bindable view-model slot whose setter the implementation supplies. Every inflate and
 * bind factory funnels into ViewDataBinding.inflateInternal or bind with this layout's ID, so
 * callers get whichever concrete subclass the data-binding mapper pairs with that layout. The
 * view-model must be set through setViewmodel before the next button's click can reach it.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.viewModel.viewModels.auth.UserTypeSelectionViewModel;

public abstract class FragmentUserTypeSelectionBinding extends ViewDataBinding {
  /**
   * Child binding for the included action bar, so its back button and logo are reached through
   * this object rather than as raw views.
   */
  @NonNull
  public final LayoutActionBarLogoBinding actionBar;

  @NonNull
  public final MaterialAutoCompleteTextView etUserType;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout ilUserType;

  /**
   * Child binding for the included progress indicator, held the same way as actionBar.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final AppCompatTextView textviewFirst;

  @NonNull
  public final AppCompatTextView textviewSecond;

  @NonNull
  public final MaterialButtonToggleGroup tgUserType;

  @NonNull
  public final MaterialButton type1;

  @NonNull
  public final MaterialButton type2;

  /**
   * Current view-model; written only through setViewmodel so the dirty flags and property
   * notifications stay in step with it, and read at click time by the implementation.
   */
  @Bindable
  protected UserTypeSelectionViewModel mViewmodel;

  protected FragmentUserTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionBarLogoBinding actionBar, MaterialAutoCompleteTextView etUserType,
      FloatingActionButton fabNext, TextInputLayout ilUserType,
      LayoutCircleProgressBarBinding progressBar, AppCompatTextView textviewFirst,
      AppCompatTextView textviewSecond, MaterialButtonToggleGroup tgUserType, MaterialButton type1,
      MaterialButton type2) {
    // _localFieldCount is how many observable fields the base class tracks for rebinding; the
    // implementation passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etUserType = etUserType;
    this.fabNext = fabNext;
    this.ilUserType = ilUserType;
    this.progressBar = progressBar;
    this.textviewFirst = textviewFirst;
    this.textviewSecond = textviewSecond;
    this.tgUserType = tgUserType;
    this.type1 = type1;
    this.type2 = type2;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind in addition to storing
   * the value.
   */
  public abstract void setViewmodel(@Nullable UserTypeSelectionViewModel viewmodel);

  @Nullable
  public UserTypeSelectionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentUserTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated top view but
    // does not receive it as a child.
    return ViewDataBinding.<FragmentUserTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_user_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params and stays detached.
    return ViewDataBinding.<FragmentUserTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_user_type_selection, null, false, component);
  }

  public static FragmentUserTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserTypeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_user_type_selection, since the
    // layout ID selects the binding type.
    return (FragmentUserTypeSelectionBinding)bind(component, view, R.layout.fragment_user_type_selection);
  }
}
