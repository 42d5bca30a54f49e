/*
 * Binds the model feed filter screen's layout to typed fields, so callers reach its filter
 * sections, search button and progress indicator without doing their own id lookups. A caller
 * either calls inflate, which builds the layout and passes its root to bind, or calls bind on a
 * root that already exists. bind looks up each required child in a fixed order and wraps each
 * included section in its own binding. It builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first missing id. The instance holds only final references set
 * once.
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

public final class FragmentModelsFeedFilterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final LayoutFilterAgeBinding age;

  @NonNull
  public final LayoutFilterDisciplineBinding discipline;

  @NonNull
  public final LayoutFilterEthnicityBinding ethnicity;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final LayoutFilterGenderBinding gender;

  @NonNull
  public final LayoutFilterHairColorBinding hair;

  @NonNull
  public final LayoutFilterHeightBinding height;

  @NonNull
  public final LayoutModelFilterLocationBinding location;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Refers to the same object as the root view, so this field and getRoot return one instance.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Private, so instances come only from bind, after it has found every argument.
   */
  private FragmentModelsFeedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarTitleBinding actionBar, @NonNull LayoutFilterAgeBinding age,
      @NonNull LayoutFilterDisciplineBinding discipline,
      @NonNull LayoutFilterEthnicityBinding ethnicity, @NonNull FloatingActionButton fabSearch,
      @NonNull LayoutFilterGenderBinding gender, @NonNull LayoutFilterHairColorBinding hair,
      @NonNull LayoutFilterHeightBinding height, @NonNull LayoutModelFilterLocationBinding location,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.age = age;
    this.discipline = discipline;
    this.ethnicity = ethnicity;
    this.fabSearch = fabSearch;
    this.gender = gender;
    this.hair = hair;
    this.height = height;
    this.location = location;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelsFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelsFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because inflate with attach
    // true would return the parent, not this layout's root, which bind needs. When attachToParent
    // is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_models_feed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelsFeedFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the
    // lookup that failed. Success reaches the return inside the block, so the throw runs only on a
    // miss.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Each included layout is wrapped in its own binding right after its lookup succeeds, before
      // the next id is tried.
      LayoutActionBarTitleBinding binding_actionBar = LayoutActionBarTitleBinding.bind(actionBar);

      id = R.id.age;
      View age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }
      LayoutFilterAgeBinding binding_age = LayoutFilterAgeBinding.bind(age);

      id = R.id.discipline;
      View discipline = ViewBindings.findChildViewById(rootView, id);
      if (discipline == null) {
        break missingId;
      }
      LayoutFilterDisciplineBinding binding_discipline = LayoutFilterDisciplineBinding.bind(discipline);

      id = R.id.ethnicity;
      View ethnicity = ViewBindings.findChildViewById(rootView, id);
      if (ethnicity == null) {
        break missingId;
      }
      LayoutFilterEthnicityBinding binding_ethnicity = LayoutFilterEthnicityBinding.bind(ethnicity);

      id = R.id.fabSearch;
      // The search button is kept as found; no nested binding wraps it.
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

      id = R.id.hair;
      View hair = ViewBindings.findChildViewById(rootView, id);
      if (hair == null) {
        break missingId;
      }
      LayoutFilterHairColorBinding binding_hair = LayoutFilterHairColorBinding.bind(hair);

      id = R.id.height;
      View height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }
      LayoutFilterHeightBinding binding_height = LayoutFilterHeightBinding.bind(height);

      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      LayoutModelFilterLocationBinding binding_location = LayoutModelFilterLocationBinding.bind(location);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // The root is cast, not looked up among its children. A root that is not a LinearLayout
      // fails here with ClassCastException before anything is built.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new FragmentModelsFeedFilterBinding((LinearLayout) rootView, binding_actionBar,
          binding_age, binding_discipline, binding_ethnicity, fabSearch, binding_gender, binding_hair,
          binding_height, binding_location, binding_progressBar, rootContainer);
    }
    // The name has the form package:type/entry, for example
    // com.alvotec.modelnow:id/fabSearch when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so when several views are absent only the first is named;
    // for example, actionBar is reported before fabSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
