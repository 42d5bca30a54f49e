/*
 * Binds the views of the fragment_castings_feed_filter layout to typed final fields. Most of them
 * are bindings of included layouts: action bar, gender, location, payment types and progress bar.
 * Only fabSearch is stored as a plain view. inflate passes the tree to bind, which finds each
 * include by id in order and wraps it; the first missing id ends the chain with a
 * NullPointerException. The root LinearLayout is stored twice, as rootView and as rootContainer,
 * without any lookup.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvotec.modelnow.R;

/**
 * Created only through bind; all references are final and point into one inflated tree.
 */
public final class FragmentCastingsFeedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action bar here uses the title variant of the include binding, unlike the casting details
   * screen.
   */
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final FloatingActionButton fabSearch;

  /**
   * gender, location and paymentTypes each hold an included layout's binding; their inner views
   * are not looked up in this class.
   */
  @NonNull
  public final LayoutFilterGenderBinding gender;

  @NonNull
  public final LayoutCastingFilterLocationBinding location;

  @NonNull
  public final LayoutFilterPaymentTypesBinding paymentTypes;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Refers to the same object as rootView, because bind reuses the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private FragmentCastingsFeedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarTitleBinding actionBar, @NonNull FloatingActionButton fabSearch,
      @NonNull LayoutFilterGenderBinding gender,
      @NonNull LayoutCastingFilterLocationBinding location,
      @NonNull LayoutFilterPaymentTypesBinding paymentTypes,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fabSearch = fabSearch;
    this.gender = gender;
    this.location = location;
    this.paymentTypes = paymentTypes;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastingsFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastingsFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent only supplies layout params; attachToParent true needs
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_castings_feed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastingsFeedFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so if several includes are absent, the earliest one in this
    // order is the id reported.
    missingId: {
      id = R.id.actionBar;
      // Searches the views beneath rootView, not rootView itself, so an id on the root could never
      // be found this way.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarTitleBinding binding_actionBar = LayoutActionBarTitleBinding.bind(actionBar);

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      LayoutFilterGenderBinding binding_gender = LayoutFilterGenderBinding.bind(gender);

      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      LayoutCastingFilterLocationBinding binding_location = LayoutCastingFilterLocationBinding.bind(location);

      id = R.id.paymentTypes;
      View paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }
      LayoutFilterPaymentTypesBinding binding_paymentTypes = LayoutFilterPaymentTypesBinding.bind(paymentTypes);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // No lookup is done, so this field can never be the missing one. This cast and the one below
      // both throw ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new FragmentCastingsFeedFilterBinding((LinearLayout) rootView, binding_actionBar,
          fabSearch, binding_gender, binding_location, binding_paymentTypes, binding_progressBar,
          rootContainer);
    }
    // Reached only through a break, with id still holding the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
