/*
 * Binds the views of the fragment_create_casting_preferences layout to typed fields. inflate
 * builds the layout and passes its root to bind, which looks up each required child by ID and
 * wraps the six included layouts (action bar, age, ethnicity, gender, height and progress bar) in
 * their own binding objects. rootContainer needs no lookup because it is the root itself. A
 * missing ID ends in a NullPointerException that names it, and no instance is created.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvotec.modelnow.R;

public final class FragmentCreateCastingPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final LayoutFilterAgeBinding age;

  @NonNull
  public final LayoutFilterEthnicityBinding ethnicity;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final LayoutFilterGenderBinding gender;

  @NonNull
  public final LayoutFilterHeightBinding height;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * The same object as rootView, exposed publicly under its layout ID.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvModelInvitation;

  private FragmentCreateCastingPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleBinding actionBar, @NonNull LayoutFilterAgeBinding age,
      @NonNull LayoutFilterEthnicityBinding ethnicity, @NonNull FloatingActionButton fabNext,
      @NonNull LayoutFilterGenderBinding gender, @NonNull LayoutFilterHeightBinding height,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvModelInvitation) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.age = age;
    this.ethnicity = ethnicity;
    this.fabNext = fabNext;
    this.gender = gender;
    this.height = height;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.tvModelInvitation = tvModelInvitation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCastingPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCastingPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when asked for.
    View root = inflater.inflate(R.layout.fragment_create_casting_preferences, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCastingPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor; id then still holds
    // the failed ID.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarTitleBinding binding_actionBar = LayoutActionBarTitleBinding.bind(actionBar);

      id = R.id.age;
      View age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }
      // The age filter is an include, so the found view is bound with its own binding class.
      LayoutFilterAgeBinding binding_age = LayoutFilterAgeBinding.bind(age);

      id = R.id.ethnicity;
      View ethnicity = ViewBindings.findChildViewById(rootView, id);
      if (ethnicity == null) {
        break missingId;
      }
      LayoutFilterEthnicityBinding binding_ethnicity = LayoutFilterEthnicityBinding.bind(ethnicity);

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      LayoutFilterGenderBinding binding_gender = LayoutFilterGenderBinding.bind(gender);

      id = R.id.height;
      View height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }
      LayoutFilterHeightBinding binding_height = LayoutFilterHeightBinding.bind(height);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // No lookup, because this ID belongs to the top element; the root is cast and reused, so
      // rootContainer and rootView end up as one object.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Looked up after the includes, so if several IDs are missing, the error names whichever
      // comes first in this sequence.
      id = R.id.tvModelInvitation;
      TextView tvModelInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvModelInvitation == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new FragmentCreateCastingPreferencesBinding((ConstraintLayout) rootView,
          binding_actionBar, binding_age, binding_ethnicity, fabNext, binding_gender,
          binding_height, binding_progressBar, rootContainer, tvModelInvitation);
    }
    // Turns the failed numeric ID into its resource name, which is then used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
