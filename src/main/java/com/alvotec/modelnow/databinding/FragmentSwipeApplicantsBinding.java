/*
 * Binds the fragment_swipe_applicants layout to typed view references: the action bar include, a
 * control row, dislike and like buttons, the progress bar include, a CardStackView and a count
 * label. inflate inflates without attaching, adds the view to the parent only on request, and then
 * hands the root to bind. bind resolves the seven required children in a fixed order and builds
 * the binding only if every one is present. Otherwise it throws NullPointerException with the
 * first missing id's resource name.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentSwipeApplicantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarTitleCloseBinding actionBar;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final MaterialButton mbDislike;

  @NonNull
  public final MaterialButton mbLike;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final CardStackView rvModels;

  @NonNull
  public final AppCompatTextView tvApplicantsCount;

  private FragmentSwipeApplicantsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarTitleCloseBinding actionBar, @NonNull LinearLayout llControl,
      @NonNull MaterialButton mbDislike, @NonNull MaterialButton mbLike,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull CardStackView rvModels,
      @NonNull AppCompatTextView tvApplicantsCount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llControl = llControl;
    this.mbDislike = mbDislike;
    this.mbLike = mbLike;
    this.progressBar = progressBar;
    this.rvModels = rvModels;
    this.tvApplicantsCount = tvApplicantsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeApplicantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment is left to the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swipe_applicants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipeApplicantsBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before the lookup and leaves the block on the first null. For
    // example, if mbLike is missing, mbDislike has already passed, and the exception names
    // R.id.mbLike.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Included layouts are wrapped in their own binding classes, so the action bar and progress
      // bar fields expose those bindings rather than raw views.
      LayoutActionBarTitleCloseBinding binding_actionBar = LayoutActionBarTitleCloseBinding.bind(actionBar);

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

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvModels;
      // The card stack is looked up like any other view and receives no further setup here.
      CardStackView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      id = R.id.tvApplicantsCount;
      AppCompatTextView tvApplicantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantsCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type in the layout fails here with
      // ClassCastException.
      return new FragmentSwipeApplicantsBinding((LinearLayout) rootView, binding_actionBar,
          llControl, mbDislike, mbLike, binding_progressBar, rvModels, tvApplicantsCount);
    }
    // Reached only after a failed lookup, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
