/*
 * Binds the discipline-filter layout: a MaterialCardView root holding an arrow image, a ChipGroup,
 * an expandable container, an inner ConstraintLayout and two text views. Both inflate methods hand
 * the new root to bind, which can also be called on a root inflated elsewhere. bind looks up the
 * six children in a fixed order; on the first null it stops and throws a NullPointerException
 * naming that id. Otherwise it passes all six to the private constructor.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.ExpandableConstraintLayout;

public final class LayoutFilterDisciplineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Only the group itself is bound. Any chips placed inside it have no fields of their own in this
   * binding and must be reached through this view.
   */
  @NonNull
  public final ChipGroup cgDiscipline;

  @NonNull
  public final ExpandableConstraintLayout disciplineExpandableContainer;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView tvDiscipline;

  @NonNull
  public final AppCompatTextView tvDisciplineTitle;

  /**
   * Only bind calls this constructor, after all six lookups have returned non-null views, so every
   * public field is set and non-null.
   */
  private LayoutFilterDisciplineBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull ChipGroup cgDiscipline,
      @NonNull ExpandableConstraintLayout disciplineExpandableContainer,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatTextView tvDiscipline,
      @NonNull AppCompatTextView tvDisciplineTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cgDiscipline = cgDiscipline;
    this.disciplineExpandableContainer = disciplineExpandableContainer;
    this.parentView = parentView;
    this.tvDiscipline = tvDiscipline;
    this.tvDisciplineTitle = tvDisciplineTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterDisciplineBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDisciplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, since the inflater does not
    // attach it. When attachToParent is true, addView attaches the root next, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_filter_discipline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDisciplineBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      // The search is limited to this root's subtree, so an arrow id that other layouts share can
      // only match this layout's view. The lookup order is arrow, cgDiscipline, container,
      // parentView, then the two texts, and an earlier miss hides any later ones.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cgDiscipline;
      ChipGroup cgDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (cgDiscipline == null) {
        break missingId;
      }

      id = R.id.disciplineExpandableContainer;
      // If this lookup fails, the message names disciplineExpandableContainer's id even when the
      // two text views are missing as well, because they are never searched.
      ExpandableConstraintLayout disciplineExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (disciplineExpandableContainer == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvDiscipline;
      AppCompatTextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      id = R.id.tvDisciplineTitle;
      AppCompatTextView tvDisciplineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisciplineTitle == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a root that is not a MaterialCardView throws
      // a ClassCastException here, not the missing-view exception.
      return new LayoutFilterDisciplineBinding((MaterialCardView) rootView, arrow, cgDiscipline,
          disciplineExpandableContainer, parentView, tvDiscipline, tvDisciplineTitle);
    }
    // id holds the id assigned just before the failing break. getResourceName turns it into its
    // package:type/name string, so the message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
