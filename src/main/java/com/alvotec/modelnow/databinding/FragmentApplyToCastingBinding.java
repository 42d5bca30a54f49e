/*
 * Binds the apply-to-casting screen: a ConstraintLayout root with an included title action bar and
 * progress bar, a scroll container, a RecyclerView of casting images, an add-photo card and
 * button, a floating apply button and two text views. inflate builds the tree from the
 * fragment_apply_to_casting layout, and bind resolves nine children in a fixed order, wrapping the
 * two included layouts in their own binding classes. The resulting object holds direct references,
 * so callers read fields instead of repeating id lookups, and it is built only when every child
 * exists.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.alvotec.modelnow.R;

public final class FragmentApplyToCastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarTitleDialogBinding actionBar;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ExtendedFloatingActionButton fabApply;

  @NonNull
  public final MaterialButton mbAddPhoto;

  @NonNull
  public final MaterialCardView mcvAddPhoto;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * Bound from the root_container id, whose name differs from this field's name.
   */
  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final RecyclerView rvCastingImages;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; each argument is a child that bind has already found non-null.
   */
  private FragmentApplyToCastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleDialogBinding actionBar,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull ExtendedFloatingActionButton fabApply, @NonNull MaterialButton mbAddPhoto,
      @NonNull MaterialCardView mcvAddPhoto, @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull NestedScrollView rootContainer, @NonNull RecyclerView rvCastingImages,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appCompatTextView = appCompatTextView;
    this.fabApply = fabApply;
    this.mbAddPhoto = mbAddPhoto;
    this.mcvAddPhoto = mcvAddPhoto;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvCastingImages = rvCastingImages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyToCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyToCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout's own root, which bind expects; parent
    // is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.fragment_apply_to_casting, parent, false);
    // A true attachToParent needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyToCastingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.actionBar;
      // Found as a plain View and then wrapped by the included layout's binding class.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarTitleDialogBinding binding_actionBar = LayoutActionBarTitleDialogBinding.bind(actionBar);

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.fabApply;
      ExtendedFloatingActionButton fabApply = ViewBindings.findChildViewById(rootView, id);
      if (fabApply == null) {
        break missingId;
      }

      id = R.id.mbAddPhoto;
      MaterialButton mbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mbAddPhoto == null) {
        break missingId;
      }

      id = R.id.mcvAddPhoto;
      MaterialCardView mcvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      // Looked up by root_container, so if this view is absent the message names that id, not the
      // field name.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs a ConstraintLayout root, so a
      // layout with another root type throws ClassCastException here.
      return new FragmentApplyToCastingBinding((ConstraintLayout) rootView, binding_actionBar,
          appCompatTextView, fabApply, mbAddPhoto, mcvAddPhoto, binding_progressBar, rootContainer,
          rvCastingImages, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the missing view's id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
