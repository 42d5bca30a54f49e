/*
 * Gives typed access to the views of the casting applicants fragment layout. A caller gets an
 * instance either from an inflate overload, which inflates R.layout.fragment_casting_applicants
 * and hands the new root to bind, or by calling bind directly on a view that is already inflated.
 * bind looks up each required child by id in a fixed order and wraps the two included layouts in
 * their own binding types. Only after all of that does it call the private constructor. If any id
 * is absent, the whole binding is abandoned with a NullPointerException that names that id, so a
 * returned instance never holds a null view.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.ExpandableConstraintLayout;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is public
 * and final, so the set of views a binding refers to cannot change after bind returns.
 */
public final class FragmentCastingApplicantsBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout. It is kept private and
   * exposed only through getRoot, unlike the child views below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the binding of the included action bar layout, not the raw view. bind builds it
   * from the view found under R.id.actionBar.
   */
  @NonNull
  public final LayoutActionBarCastingBinding actionBar;

  @NonNull
  public final ExpandableConstraintLayout approvedRecyclerExpContainer;

  /**
   * Barrier is a ConstraintLayout helper that positions itself at the edge of the views it
   * references and draws nothing. It is kept here only so callers can reach it.
   */
  @NonNull
  public final Barrier barrierApproved;

  @NonNull
  public final Barrier barrierDeclined;

  @NonNull
  public final ExpandableConstraintLayout declinedRecyclerExpContainer;

  /**
   * The field is declared as plain View, so any view class carrying R.id.divider satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout f0;

  @NonNull
  public final FrameLayout f1;

  @NonNull
  public final FrameLayout f2;

  @NonNull
  public final FrameLayout f3;

  @NonNull
  public final FrameLayout f4;

  /**
   * Changing the visibility of a ConstraintLayout Group applies to every view the Group references
   * in the layout.
   */
  @NonNull
  public final Group groupTopBar;

  /**
   * Guidelines are invisible anchor lines for constraints. The four guide fields are looked up
   * like any other child, so each one must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guide0;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final ConstraintLayout llCastingInfo;

  @NonNull
  public final ExpandableConstraintLayout llNewApplicants;

  @NonNull
  public final MaterialButton mbApprovedArrow;

  @NonNull
  public final MaterialButton mbDeclinedArrow;

  @NonNull
  public final MaterialButton mbRateModels;

  @NonNull
  public final MaterialButton mbShowList;

  @NonNull
  public final MaterialCardView mcvNewApplicants;

  @NonNull
  public final ExpandableConstraintLayout mcvNewApplicantsExpandableContainer;

  @NonNull
  public final ExpandableConstraintLayout newRecyclerExpContainer;

  /**
   * This is a nested binding for the included circular progress bar layout. bind finds its root as
   * a plain View and wraps it with LayoutCircleProgressBarBinding.bind.
   */
  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  /**
   * This is a separate view found beneath the root by its own id. It is not the object returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * These recycler views are only resolved here. Nothing in this class sets an adapter or a layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvApprovedApplicants;

  @NonNull
  public final RecyclerView rvDeclinedApplicants;

  @NonNull
  public final RecyclerView rvNewApplicants;

  @NonNull
  public final ShapeableImageView siv0;

  @NonNull
  public final ShapeableImageView siv1;

  @NonNull
  public final ShapeableImageView siv2;

  @NonNull
  public final ShapeableImageView siv3;

  @NonNull
  public final ShapeableImageView siv4;

  @NonNull
  public final ShapeableImageView sivCasting;

  @NonNull
  public final ShapeableImageView sivOverlay4;

  /**
   * Unlike siv0 to siv4, which are ShapeableImageView, the five recommended image fields are typed
   * as AppCompatImageView. Any code that uses them must respect this difference.
   */
  @NonNull
  public final AppCompatImageView sivRecommended0;

  @NonNull
  public final AppCompatImageView sivRecommended1;

  @NonNull
  public final AppCompatImageView sivRecommended2;

  @NonNull
  public final AppCompatImageView sivRecommended3;

  @NonNull
  public final AppCompatImageView sivRecommended4;

  @NonNull
  public final AppCompatTextView tvApprovedApplicantsTitle;

  @NonNull
  public final AppCompatTextView tvCastingTitle;

  @NonNull
  public final AppCompatTextView tvDeclinedApplicantsTitle;

  @NonNull
  public final AppCompatTextView tvNewApplicantsTitle;

  /**
   * The constructor only stores its arguments and checks none of them. The non-null guarantee
   * rests entirely on bind having rejected every missing view first. Several neighbouring
   * parameters share a type, so the argument list in bind must follow this exact order; a swap
   * would still compile but would bind the wrong views.
   */
  private FragmentCastingApplicantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCastingBinding actionBar,
      @NonNull ExpandableConstraintLayout approvedRecyclerExpContainer,
      @NonNull Barrier barrierApproved, @NonNull Barrier barrierDeclined,
      @NonNull ExpandableConstraintLayout declinedRecyclerExpContainer, @NonNull View divider,
      @NonNull FrameLayout f0, @NonNull FrameLayout f1, @NonNull FrameLayout f2,
      @NonNull FrameLayout f3, @NonNull FrameLayout f4, @NonNull Group groupTopBar,
      @NonNull Guideline guide0, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull Guideline guide3, @NonNull ConstraintLayout llCastingInfo,
      @NonNull ExpandableConstraintLayout llNewApplicants, @NonNull MaterialButton mbApprovedArrow,
      @NonNull MaterialButton mbDeclinedArrow, @NonNull MaterialButton mbRateModels,
      @NonNull MaterialButton mbShowList, @NonNull MaterialCardView mcvNewApplicants,
      @NonNull ExpandableConstraintLayout mcvNewApplicantsExpandableContainer,
      @NonNull ExpandableConstraintLayout newRecyclerExpContainer,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull ConstraintLayout rootContainer,
      @NonNull RecyclerView rvApprovedApplicants, @NonNull RecyclerView rvDeclinedApplicants,
      @NonNull RecyclerView rvNewApplicants, @NonNull ShapeableImageView siv0,
      @NonNull ShapeableImageView siv1, @NonNull ShapeableImageView siv2,
      @NonNull ShapeableImageView siv3, @NonNull ShapeableImageView siv4,
      @NonNull ShapeableImageView sivCasting, @NonNull ShapeableImageView sivOverlay4,
      @NonNull AppCompatImageView sivRecommended0, @NonNull AppCompatImageView sivRecommended1,
      @NonNull AppCompatImageView sivRecommended2, @NonNull AppCompatImageView sivRecommended3,
      @NonNull AppCompatImageView sivRecommended4,
      @NonNull AppCompatTextView tvApprovedApplicantsTitle,
      @NonNull AppCompatTextView tvCastingTitle,
      @NonNull AppCompatTextView tvDeclinedApplicantsTitle,
      @NonNull AppCompatTextView tvNewApplicantsTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.approvedRecyclerExpContainer = approvedRecyclerExpContainer;
    this.barrierApproved = barrierApproved;
    this.barrierDeclined = barrierDeclined;
    this.declinedRecyclerExpContainer = declinedRecyclerExpContainer;
    this.divider = divider;
    this.f0 = f0;
    this.f1 = f1;
    this.f2 = f2;
    this.f3 = f3;
    this.f4 = f4;
    this.groupTopBar = groupTopBar;
    this.guide0 = guide0;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.llCastingInfo = llCastingInfo;
    this.llNewApplicants = llNewApplicants;
    this.mbApprovedArrow = mbApprovedArrow;
    this.mbDeclinedArrow = mbDeclinedArrow;
    this.mbRateModels = mbRateModels;
    this.mbShowList = mbShowList;
    this.mcvNewApplicants = mcvNewApplicants;
    this.mcvNewApplicantsExpandableContainer = mcvNewApplicantsExpandableContainer;
    this.newRecyclerExpContainer = newRecyclerExpContainer;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rvApprovedApplicants = rvApprovedApplicants;
    this.rvDeclinedApplicants = rvDeclinedApplicants;
    this.rvNewApplicants = rvNewApplicants;
    this.siv0 = siv0;
    this.siv1 = siv1;
    this.siv2 = siv2;
    this.siv3 = siv3;
    this.siv4 = siv4;
    this.sivCasting = sivCasting;
    this.sivOverlay4 = sivOverlay4;
    this.sivRecommended0 = sivRecommended0;
    this.sivRecommended1 = sivRecommended1;
    this.sivRecommended2 = sivRecommended2;
    this.sivRecommended3 = sivRecommended3;
    this.sivRecommended4 = sivRecommended4;
    this.tvApprovedApplicantsTitle = tvApprovedApplicantsTitle;
    this.tvCastingTitle = tvCastingTitle;
    this.tvDeclinedApplicantsTitle = tvDeclinedApplicantsTitle;
    this.tvNewApplicantsTitle = tvNewApplicantsTitle;
  }

  /**
   * This returns the view given to bind, which is the outermost view of the layout, rather than
   * rootContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent. The root therefore gets no layout params from a
   * container and stays unattached, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentCastingApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static FragmentCastingApplicantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create layout params
    // suited to the parent's type without adding the view. Inflating with attachToRoot true would
    // return the parent instead of the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_casting_applicants, parent, false);
    // Attaching happens only after inflation, through addView, so bind always receives the
    // layout's own root whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind resolves every required view under rootView, then builds the binding in a single
   * constructor call. It never returns a partially filled binding: it either returns a complete
   * instance or throws.
   */
  @NonNull
  public static FragmentCastingApplicantsBinding bind(@NonNull View rootView) {
    // The id is declared outside the labelled block so that, after a break, it still holds the id
    // of the lookup that failed. The code after the block turns that id into a readable name.
    int id;
    // Each break jumps to the first statement after this block and skips the return. The block
    // always ends in either a break or the return, so the code after it runs only for a missing
    // view.
    missingId: {
      id = R.id.actionBar;
      // The action bar's presence is checked before its nested binding is built, so the nested
      // bind never receives null.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. Any checks that binding makes on
      // its own children run at this point, before the remaining lookups.
      LayoutActionBarCastingBinding binding_actionBar = LayoutActionBarCastingBinding.bind(actionBar);

      id = R.id.approved_recycler_exp_container;
      // findChildViewById is generic, so the declared type of the local sets the cast. A view with
      // this id but a different class fails with ClassCastException at this assignment, not at the
      // null check.
      ExpandableConstraintLayout approvedRecyclerExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (approvedRecyclerExpContainer == null) {
        break missingId;
      }

      id = R.id.barrierApproved;
      Barrier barrierApproved = ViewBindings.findChildViewById(rootView, id);
      if (barrierApproved == null) {
        break missingId;
      }

      id = R.id.barrierDeclined;
      Barrier barrierDeclined = ViewBindings.findChildViewById(rootView, id);
      if (barrierDeclined == null) {
        break missingId;
      }

      id = R.id.declined_recycler_exp_container;
      ExpandableConstraintLayout declinedRecyclerExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (declinedRecyclerExpContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The lookups run in a fixed sequence, and only the first missing id is reported. For
      // example, if both f2 and siv0 are absent, id holds R.id.f2 when the break fires, so the
      // message names f2 and siv0 is never looked up.
      id = R.id.f0;
      FrameLayout f0 = ViewBindings.findChildViewById(rootView, id);
      if (f0 == null) {
        break missingId;
      }

      id = R.id.f1;
      FrameLayout f1 = ViewBindings.findChildViewById(rootView, id);
      if (f1 == null) {
        break missingId;
      }

      id = R.id.f2;
      FrameLayout f2 = ViewBindings.findChildViewById(rootView, id);
      if (f2 == null) {
        break missingId;
      }

      id = R.id.f3;
      FrameLayout f3 = ViewBindings.findChildViewById(rootView, id);
      if (f3 == null) {
        break missingId;
      }

      id = R.id.f4;
      FrameLayout f4 = ViewBindings.findChildViewById(rootView, id);
      if (f4 == null) {
        break missingId;
      }

      id = R.id.groupTopBar;
      Group groupTopBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTopBar == null) {
        break missingId;
      }

      id = R.id.guide0;
      Guideline guide0 = ViewBindings.findChildViewById(rootView, id);
      if (guide0 == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.llCastingInfo;
      ConstraintLayout llCastingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCastingInfo == null) {
        break missingId;
      }

      id = R.id.llNewApplicants;
      ExpandableConstraintLayout llNewApplicants = ViewBindings.findChildViewById(rootView, id);
      if (llNewApplicants == null) {
        break missingId;
      }

      id = R.id.mbApprovedArrow;
      MaterialButton mbApprovedArrow = ViewBindings.findChildViewById(rootView, id);
      if (mbApprovedArrow == null) {
        break missingId;
      }

      id = R.id.mbDeclinedArrow;
      MaterialButton mbDeclinedArrow = ViewBindings.findChildViewById(rootView, id);
      if (mbDeclinedArrow == null) {
        break missingId;
      }

      id = R.id.mbRateModels;
      MaterialButton mbRateModels = ViewBindings.findChildViewById(rootView, id);
      if (mbRateModels == null) {
        break missingId;
      }

      id = R.id.mbShowList;
      MaterialButton mbShowList = ViewBindings.findChildViewById(rootView, id);
      if (mbShowList == null) {
        break missingId;
      }

      id = R.id.mcvNewApplicants;
      MaterialCardView mcvNewApplicants = ViewBindings.findChildViewById(rootView, id);
      if (mcvNewApplicants == null) {
        break missingId;
      }

      id = R.id.mcvNewApplicantsExpandableContainer;
      ExpandableConstraintLayout mcvNewApplicantsExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvNewApplicantsExpandableContainer == null) {
        break missingId;
      }

      id = R.id.newRecyclerExpContainer;
      ExpandableConstraintLayout newRecyclerExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (newRecyclerExpContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The local is typed as View because only the nested binding created below is stored. The
      // raw view itself is not kept.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // As with the action bar, the nested binding is built only after the null check has passed.
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rootContainer;
      // The lookup searches beneath rootView, so this finds an inner ConstraintLayout with its own
      // id rather than rootView itself.
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rvApprovedApplicants;
      RecyclerView rvApprovedApplicants = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovedApplicants == null) {
        break missingId;
      }

      id = R.id.rvDeclinedApplicants;
      RecyclerView rvDeclinedApplicants = ViewBindings.findChildViewById(rootView, id);
      if (rvDeclinedApplicants == null) {
        break missingId;
      }

      id = R.id.rvNewApplicants;
      RecyclerView rvNewApplicants = ViewBindings.findChildViewById(rootView, id);
      if (rvNewApplicants == null) {
        break missingId;
      }

      id = R.id.siv0;
      ShapeableImageView siv0 = ViewBindings.findChildViewById(rootView, id);
      if (siv0 == null) {
        break missingId;
      }

      id = R.id.siv1;
      ShapeableImageView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.siv2;
      ShapeableImageView siv2 = ViewBindings.findChildViewById(rootView, id);
      if (siv2 == null) {
        break missingId;
      }

      id = R.id.siv3;
      ShapeableImageView siv3 = ViewBindings.findChildViewById(rootView, id);
      if (siv3 == null) {
        break missingId;
      }

      id = R.id.siv4;
      ShapeableImageView siv4 = ViewBindings.findChildViewById(rootView, id);
      if (siv4 == null) {
        break missingId;
      }

      id = R.id.sivCasting;
      ShapeableImageView sivCasting = ViewBindings.findChildViewById(rootView, id);
      if (sivCasting == null) {
        break missingId;
      }

      id = R.id.sivOverlay4;
      ShapeableImageView sivOverlay4 = ViewBindings.findChildViewById(rootView, id);
      if (sivOverlay4 == null) {
        break missingId;
      }

      id = R.id.sivRecommended0;
      AppCompatImageView sivRecommended0 = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommended0 == null) {
        break missingId;
      }

      id = R.id.sivRecommended1;
      AppCompatImageView sivRecommended1 = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommended1 == null) {
        break missingId;
      }

      id = R.id.sivRecommended2;
      AppCompatImageView sivRecommended2 = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommended2 == null) {
        break missingId;
      }

      id = R.id.sivRecommended3;
      AppCompatImageView sivRecommended3 = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommended3 == null) {
        break missingId;
      }

      id = R.id.sivRecommended4;
      AppCompatImageView sivRecommended4 = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommended4 == null) {
        break missingId;
      }

      id = R.id.tvApprovedApplicantsTitle;
      AppCompatTextView tvApprovedApplicantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedApplicantsTitle == null) {
        break missingId;
      }

      id = R.id.tvCastingTitle;
      AppCompatTextView tvCastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingTitle == null) {
        break missingId;
      }

      id = R.id.tvDeclinedApplicantsTitle;
      AppCompatTextView tvDeclinedApplicantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinedApplicantsTitle == null) {
        break missingId;
      }

      id = R.id.tvNewApplicantsTitle;
      AppCompatTextView tvNewApplicantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewApplicantsTitle == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even though all the child views
      // were found.
      return new FragmentCastingApplicantsBinding((ConstraintLayout) rootView, binding_actionBar,
          approvedRecyclerExpContainer, barrierApproved, barrierDeclined,
          declinedRecyclerExpContainer, divider, f0, f1, f2, f3, f4, groupTopBar, guide0, guide1,
          guide2, guide3, llCastingInfo, llNewApplicants, mbApprovedArrow, mbDeclinedArrow,
          mbRateModels, mbShowList, mcvNewApplicants, mcvNewApplicantsExpandableContainer,
          newRecyclerExpContainer, binding_progressBar, rootContainer, rvApprovedApplicants,
          rvDeclinedApplicants, rvNewApplicants, siv0, siv1, siv2, siv3, siv4, sivCasting,
          sivOverlay4, sivRecommended0, sivRecommended1, sivRecommended2, sivRecommended3,
          sivRecommended4, tvApprovedApplicantsTitle, tvCastingTitle, tvDeclinedApplicantsTitle,
          tvNewApplicantsTitle);
    }
    // getResourceName gives the full package:type/entry form. For the divider lookup this is
    // "com.alvotec.modelnow:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break. The exception is a NullPointerException,
    // consistent with the @NonNull contract of the fields. If the id has no entry name in
    // rootView's resources, getResourceName on the previous line throws
    // Resources.NotFoundException before this message is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
