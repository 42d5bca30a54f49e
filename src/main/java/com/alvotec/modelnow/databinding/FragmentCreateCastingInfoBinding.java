/*
 * Binds the views of the fragment_create_casting_info layout to typed fields so callers reach each
 * child directly instead of searching for it by ID. inflate builds the layout and passes its root
 * to bind. bind looks up every required child by ID, wraps the actionBar and progressBar includes
 * in their own binding objects, and only then calls the private constructor. If any lookup fails,
 * bind throws a NullPointerException naming the first missing ID, so every instance that exists
 * has all of its fields set.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;

/**
 * Only stores view references; it registers no listeners and sets no view state.
 */
public final class FragmentCreateCastingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for an included layout rather than a plain view; that layout's children are
   * reached through it.
   */
  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final ChipGroup cgContinent;

  @NonNull
  public final Chip chipContinent;

  @NonNull
  public final Chip chipCountry;

  @NonNull
  public final Chip chipWorldwide;

  @NonNull
  public final CustomTextInputEditText etCity;

  @NonNull
  public final MaterialAutoCompleteTextView etContinent;

  @NonNull
  public final MaterialAutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final LinearLayout groupContinent;

  @NonNull
  public final LinearLayout groupCountry;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilContinent;

  @NonNull
  public final TextInputLayout ilCountry;

  @NonNull
  public final TextInputLayout ilDescription;

  @NonNull
  public final TextInputLayout ilTitle;

  /**
   * Also an include binding, built by bind from the view found under the progressBar ID.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Private, so instances come only from bind, after it has found every argument.
   */
  private FragmentCreateCastingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleBinding actionBar, @NonNull ChipGroup cgContinent,
      @NonNull Chip chipContinent, @NonNull Chip chipCountry, @NonNull Chip chipWorldwide,
      @NonNull CustomTextInputEditText etCity,
      @NonNull MaterialAutoCompleteTextView etContinent,
      @NonNull MaterialAutoCompleteTextView etCountry,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etTitle,
      @NonNull FloatingActionButton fabNext, @NonNull LinearLayout groupContinent,
      @NonNull LinearLayout groupCountry, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilContinent, @NonNull TextInputLayout ilCountry,
      @NonNull TextInputLayout ilDescription, @NonNull TextInputLayout ilTitle,
      @NonNull LayoutCircleProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cgContinent = cgContinent;
    this.chipContinent = chipContinent;
    this.chipCountry = chipCountry;
    this.chipWorldwide = chipWorldwide;
    this.etCity = etCity;
    this.etContinent = etContinent;
    this.etCountry = etCountry;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.fabNext = fabNext;
    this.groupContinent = groupContinent;
    this.groupCountry = groupCountry;
    this.ilCity = ilCity;
    this.ilContinent = ilContinent;
    this.ilCountry = ilCountry;
    this.ilDescription = ilDescription;
    this.ilTitle = ilTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCastingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCastingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here: parent only lets the inflater build layout params for the
    // root, and attaching is done explicitly on the next lines when asked for.
    View root = inflater.inflate(R.layout.fragment_create_casting_info, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException;
    // the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCastingInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails, the block is left at once and
    // this still names that ID for the error message.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches rootView's descendants for the ID; null means the layout has no
      // view with it.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, which resolves that layout's
      // children.
      LayoutActionBarTitleBinding binding_actionBar = LayoutActionBarTitleBinding.bind(actionBar);

      id = R.id.cgContinent;
      // The generic return type is cast by the assignment, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      ChipGroup cgContinent = ViewBindings.findChildViewById(rootView, id);
      if (cgContinent == null) {
        break missingId;
      }

      id = R.id.chipContinent;
      Chip chipContinent = ViewBindings.findChildViewById(rootView, id);
      if (chipContinent == null) {
        break missingId;
      }

      id = R.id.chipCountry;
      Chip chipCountry = ViewBindings.findChildViewById(rootView, id);
      if (chipCountry == null) {
        break missingId;
      }

      id = R.id.chipWorldwide;
      Chip chipWorldwide = ViewBindings.findChildViewById(rootView, id);
      if (chipWorldwide == null) {
        break missingId;
      }

      id = R.id.etCity;
      // This field uses the app's own CustomTextInputEditText, so the view in the layout must be
      // of that class.
      CustomTextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etContinent;
      MaterialAutoCompleteTextView etContinent = ViewBindings.findChildViewById(rootView, id);
      if (etContinent == null) {
        break missingId;
      }

      id = R.id.etCountry;
      MaterialAutoCompleteTextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.groupContinent;
      LinearLayout groupContinent = ViewBindings.findChildViewById(rootView, id);
      if (groupContinent == null) {
        break missingId;
      }

      id = R.id.groupCountry;
      LinearLayout groupCountry = ViewBindings.findChildViewById(rootView, id);
      if (groupCountry == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilContinent;
      TextInputLayout ilContinent = ViewBindings.findChildViewById(rootView, id);
      if (ilContinent == null) {
        break missingId;
      }

      id = R.id.ilCountry;
      TextInputLayout ilCountry = ViewBindings.findChildViewById(rootView, id);
      if (ilCountry == null) {
        break missingId;
      }

      id = R.id.ilDescription;
      TextInputLayout ilDescription = ViewBindings.findChildViewById(rootView, id);
      if (ilDescription == null) {
        break missingId;
      }

      id = R.id.ilTitle;
      TextInputLayout ilTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is the root of an include and is wrapped on the next
      // line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // Reached only after all nineteen lookups succeed; the constructor arguments follow the
      // order of its parameters.
      return new FragmentCreateCastingInfoBinding((ConstraintLayout) rootView, binding_actionBar,
          cgContinent, chipContinent, chipCountry, chipWorldwide, etCity, etContinent, etCountry,
          etDescription, etTitle, fabNext, groupContinent, groupCountry, ilCity, ilContinent,
          ilCountry, ilDescription, ilTitle, binding_progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, so a
    // missing etTitle yields a message ending in id/etTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
