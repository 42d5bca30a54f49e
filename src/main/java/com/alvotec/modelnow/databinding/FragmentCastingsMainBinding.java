/*
 * Wraps an inflated fragment_castings_main layout and holds typed references to its action bar
 * include, tab strip and pager, so callers avoid repeated id lookups. Both inflate overloads lead
 * into bind. bind resolves every required child once and either builds the holder through the
 * private constructor or throws, naming the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alvotec.modelnow.R;

public final class FragmentCastingsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarCastingBinding actionBar;

  @NonNull
  public final TabLayout tlCastingFeedTabs;

  @NonNull
  public final ViewPager2 vpCasting;

  /**
   * Private so that bind is the only way to get an instance; each argument it receives has already
   * passed a null check there.
   */
  private FragmentCastingsMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarCastingBinding actionBar, @NonNull TabLayout tlCastingFeedTabs,
      @NonNull ViewPager2 vpCasting) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tlCastingFeedTabs = tlCastingFeedTabs;
    this.vpCasting = vpCasting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters from it. Attaching is
   * done afterwards with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentCastingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_castings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastingsMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so if both tlCastingFeedTabs and vpCasting are absent the error
    // names tlCastingFeedTabs.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarCastingBinding binding_actionBar = LayoutActionBarCastingBinding.bind(actionBar);

      id = R.id.tlCastingFeedTabs;
      TabLayout tlCastingFeedTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlCastingFeedTabs == null) {
        break missingId;
      }

      id = R.id.vpCasting;
      ViewPager2 vpCasting = ViewBindings.findChildViewById(rootView, id);
      if (vpCasting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCastingsMainBinding((LinearLayout) rootView, binding_actionBar,
          tlCastingFeedTabs, vpCasting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
