/*
 * Binds the fragment_create_casting_images layout and exposes eleven child references: a title
 * action bar include, payment type chips, two edit fields, two TextInputLayouts, a publish button,
 * a LinearLayout, a circular progress bar include, a NestedScrollView container and the casting
 * images list. Callers inflate through either overload or bind an existing root, then work with
 * the public final fields. bind checks the children one by one in alphabetical id order. It builds
 * nested bindings for the two includes and only then calls the private constructor, so a partly
 * found layout never yields a holder.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;

public final class FragmentCreateCastingImagesBinding implements ViewBinding {
  /**
   * Distinct from rootContainer: rootView is the outer ConstraintLayout returned by getRoot, while
   * rootContainer is a NestedScrollView found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarTitleBinding actionBar;

  @NonNull
  public final ChipGroup cgPaymentTypes;

  /**
   * Each edit field and each TextInputLayout is looked up by its own id; bind does not check which
   * layout contains which field.
   */
  @NonNull
  public final TextInputEditText etCastingClosesDate;

  @NonNull
  public final TextInputEditText etPaymentDescription;

  @NonNull
  public final ExtendedFloatingActionButton fabPublish;

  @NonNull
  public final TextInputLayout ilCastingClosesDate;

  @NonNull
  public final TextInputLayout ilPaymentDescription;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Looked up by the id root_container; the field takes the camel-case name rootContainer.
   */
  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final RecyclerView rvCastingImages;

  /**
   * Private; each of the eleven references it stores has first passed bind's null check.
   */
  private FragmentCreateCastingImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleBinding actionBar, @NonNull ChipGroup cgPaymentTypes,
      @NonNull TextInputEditText etCastingClosesDate,
      @NonNull TextInputEditText etPaymentDescription,
      @NonNull ExtendedFloatingActionButton fabPublish,
      @NonNull TextInputLayout ilCastingClosesDate, @NonNull TextInputLayout ilPaymentDescription,
      @NonNull LinearLayout linearLayout, @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull NestedScrollView rootContainer, @NonNull RecyclerView rvCastingImages) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cgPaymentTypes = cgPaymentTypes;
    this.etCastingClosesDate = etCastingClosesDate;
    this.etPaymentDescription = etPaymentDescription;
    this.fabPublish = fabPublish;
    this.ilCastingClosesDate = ilCastingClosesDate;
    this.ilPaymentDescription = ilPaymentDescription;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvCastingImages = rvCastingImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentCreateCastingImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself; addView does it afterwards, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentCreateCastingImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_casting_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCastingImagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarTitleBinding binding_actionBar = LayoutActionBarTitleBinding.bind(actionBar);

      id = R.id.cgPaymentTypes;
      ChipGroup cgPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (cgPaymentTypes == null) {
        break missingId;
      }

      id = R.id.etCastingClosesDate;
      TextInputEditText etCastingClosesDate = ViewBindings.findChildViewById(rootView, id);
      if (etCastingClosesDate == null) {
        break missingId;
      }

      id = R.id.etPaymentDescription;
      TextInputEditText etPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentDescription == null) {
        break missingId;
      }

      id = R.id.fabPublish;
      ExtendedFloatingActionButton fabPublish = ViewBindings.findChildViewById(rootView, id);
      if (fabPublish == null) {
        break missingId;
      }

      // If several ids are absent, for example ilCastingClosesDate and root_container, the
      // sequence stops at ilCastingClosesDate and reports only that one.
      id = R.id.ilCastingClosesDate;
      TextInputLayout ilCastingClosesDate = ViewBindings.findChildViewById(rootView, id);
      if (ilCastingClosesDate == null) {
        break missingId;
      }

      id = R.id.ilPaymentDescription;
      TextInputLayout ilPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (ilPaymentDescription == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Includes are bound as soon as they are found, so the action bar include is already bound
      // before this check. If progressBar is absent, bind still throws and the earlier nested
      // binding is discarded.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.root_container;
      NestedScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rvCastingImages;
      RecyclerView rvCastingImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCastingImages == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, the type getRoot returns; a root of another type throws
      // ClassCastException even after all eleven lookups have succeeded.
      return new FragmentCreateCastingImagesBinding((ConstraintLayout) rootView,
          binding_actionBar, cgPaymentTypes, etCastingClosesDate, etPaymentDescription, fabPublish,
          ilCastingClosesDate, ilPaymentDescription, linearLayout, binding_progressBar,
          rootContainer, rvCastingImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, for example
    // com.alvotec.modelnow:id/root_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
