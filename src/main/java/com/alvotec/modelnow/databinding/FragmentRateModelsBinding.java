/*
 * Collects the views of the rate-models screen: a card stack, like and dislike buttons with their
 * control row, and four included layouts for the action bar, a not-logged-in state, a progress bar
 * and a reload page. Both inflate overloads go through bind. bind resolves the ids in declaration
 * order and throws on the first missing one, so a returned instance has no null fields. getRoot
 * returns the outer ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentRateModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included action bar's binding uses the casting variant, a different type from the profile
   * screen's actionBar.
   */
  @NonNull
  public final LayoutActionBarCastingBinding actionBar;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final MaterialButton mbDislike;

  @NonNull
  public final MaterialButton mbLike;

  /**
   * Included layouts are exposed as bindings, so their inner views are reached through these
   * objects rather than by id.
   */
  @NonNull
  public final LayoutNotLoggedInBinding notLoggedInLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final LayoutRateModelsReloadBinding reloadPageLayout;

  /**
   * Card Stack View to embed models.
   */
  @NonNull
  public final CardStackView rvModels;

  /**
   * Private, so the only path to an instance is bind, which has already found each of these.
   */
  private FragmentRateModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCastingBinding actionBar, @NonNull LinearLayout llControl,
      @NonNull MaterialButton mbDislike, @NonNull MaterialButton mbLike,
      @NonNull LayoutNotLoggedInBinding notLoggedInLayout,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull LayoutRateModelsReloadBinding reloadPageLayout, @NonNull CardStackView rvModels) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llControl = llControl;
    this.mbDislike = mbDislike;
    this.mbLike = mbLike;
    this.notLoggedInLayout = notLoggedInLayout;
    this.progressBar = progressBar;
    this.reloadPageLayout = reloadPageLayout;
    this.rvModels = rvModels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root rather than the parent, which bind needs.
    // A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_rate_models, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout root of this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRateModelsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarCastingBinding binding_actionBar = LayoutActionBarCastingBinding.bind(actionBar);

      // The layout id is ll_control while the field is llControl. Renaming the id in the layout
      // changes this lookup, not the field name.
      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.mbDislike;
      MaterialButton mbDislike = ViewBindings.findChildViewById(rootView, id);
      if (mbDislike == null) {
        break missingId;
      }

      id = R.id.mbLike;
      MaterialButton mbLike = ViewBindings.findChildViewById(rootView, id);
      if (mbLike == null) {
        break missingId;
      }

      id = R.id.notLoggedInLayout;
      View notLoggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInLayout == null) {
        break missingId;
      }
      // Binding an include can throw its own missing-view error if a required id inside it is
      // absent.
      LayoutNotLoggedInBinding binding_notLoggedInLayout = LayoutNotLoggedInBinding.bind(notLoggedInLayout);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.reloadPageLayout;
      View reloadPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadPageLayout == null) {
        break missingId;
      }
      LayoutRateModelsReloadBinding binding_reloadPageLayout = LayoutRateModelsReloadBinding.bind(reloadPageLayout);

      id = R.id.rvModels;
      // The CardStackView lookup is last, so it is reported missing only when every earlier id was
      // found.
      CardStackView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      // All seven lookups succeeded, and the four include views are stored as their wrapping
      // bindings rather than as plain views.
      return new FragmentRateModelsBinding((ConstraintLayout) rootView, binding_actionBar, llControl,
          mbDislike, mbLike, binding_notLoggedInLayout, binding_progressBar,
          binding_reloadPageLayout, rvModels);
    }
    // Names the id that stopped the lookup. For example, a layout without mbLike produces a
    // message ending with its resource name, and notLoggedInLayout and the later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
