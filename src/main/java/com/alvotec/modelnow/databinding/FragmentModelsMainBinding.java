/*
 * Binds the models main screen's layout, giving callers a typed action bar section, a tab strip
 * and a page container. inflate builds the layout and hands its root to bind. bind finds the three
 * required children in order and either returns a filled instance or throws, naming the first
 * missing id.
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

public final class FragmentModelsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarMainBinding actionBar;

  @NonNull
  public final TabLayout tlModelsFeedTabs;

  @NonNull
  public final ViewPager2 vpModels;

  /**
   * Private, so only bind can build an instance, after all three lookups succeed.
   */
  private FragmentModelsMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarMainBinding actionBar, @NonNull TabLayout tlModelsFeedTabs,
      @NonNull ViewPager2 vpModels) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tlModelsFeedTabs = tlModelsFeedTabs;
    this.vpModels = vpModels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so the value passed to bind is the layout's own root, not
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_models_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to that lookup. Reaching the return
    // means all three were found.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarMainBinding binding_actionBar = LayoutActionBarMainBinding.bind(actionBar);

      id = R.id.tlModelsFeedTabs;
      // The tab strip and the pager are kept as found; only the action bar is wrapped in a nested
      // binding.
      TabLayout tlModelsFeedTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlModelsFeedTabs == null) {
        break missingId;
      }

      id = R.id.vpModels;
      ViewPager2 vpModels = ViewBindings.findChildViewById(rootView, id);
      if (vpModels == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentModelsMainBinding((LinearLayout) rootView, binding_actionBar,
          tlModelsFeedTabs, vpModels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order actionBar, tlModelsFeedTabs, vpModels reaches this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
