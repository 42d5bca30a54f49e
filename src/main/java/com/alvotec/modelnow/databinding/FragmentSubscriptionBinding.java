/*
 * Binds the fragment_subscription layout to typed view references. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and then calls bind. bind looks up four
 * required children by id and wraps the action bar and progress bar includes in their own binding
 * classes. If any id is absent, it throws NullPointerException naming that resource, so a binding
 * is never returned with a missing view.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarCloseRightBinding actionBar;

  @NonNull
  public final ScrollingPagerIndicator diPagerDots;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView subscriptionRecycler;

  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCloseRightBinding actionBar,
      @NonNull ScrollingPagerIndicator diPagerDots,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView subscriptionRecycler) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.diPagerDots = diPagerDots;
    this.progressBar = progressBar;
    this.subscriptionRecycler = subscriptionRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that attachment happens only through the addView below. When
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. After a break, id therefore names the view that
    // failed; for example, if diPagerDots is absent, the message names R.id.diPagerDots.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included action bar is bound as soon as it is found. If a later lookup fails, that
      // binding is simply discarded.
      LayoutActionBarCloseRightBinding binding_actionBar = LayoutActionBarCloseRightBinding.bind(actionBar);

      id = R.id.diPagerDots;
      ScrollingPagerIndicator diPagerDots = ViewBindings.findChildViewById(rootView, id);
      if (diPagerDots == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.subscription_recycler;
      RecyclerView subscriptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRecycler == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, binding_actionBar,
          diPagerDots, binding_progressBar, subscriptionRecycler);
    }
    // Reached only through a break. It turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
