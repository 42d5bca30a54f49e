/*
 * Binds the views of fragment_filter_map without data binding. inflate creates the layout, and
 * bind then finds each required child by id, wrapping the action bar view in its own nested
 * binding. If any required child is absent, bind throws an exception that names the missing id.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CustomTextInputEditText;

/**
 * A view binding class for the layout file {@code fragment_filter_map.xml}.
 */
public final class FragmentFilterMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarTitleDialogRoundBtnBinding actionBar;

  @NonNull
  public final CustomTextInputEditText etCity;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final Slider sliderRadius;

  @NonNull
  public final AppCompatTextView tvRadius;

  @NonNull
  public final AppCompatTextView tvRadiusTitle;

  private FragmentFilterMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarTitleDialogRoundBtnBinding actionBar,
      @NonNull CustomTextInputEditText etCity, @NonNull TextInputLayout ilCity,
      @NonNull MapView mapView, @NonNull ConstraintLayout parentView, @NonNull Slider sliderRadius,
      @NonNull AppCompatTextView tvRadius, @NonNull AppCompatTextView tvRadiusTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etCity = etCity;
    this.ilCity = ilCity;
    this.mapView = mapView;
    this.parentView = parentView;
    this.sliderRadius = sliderRadius;
    this.tvRadius = tvRadius;
    this.tvRadiusTitle = tvRadiusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the method works with
    // the inflated root rather than the parent. When attachToParent is true, parent must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_filter_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id set to the first view
    // that was not found, and the code below reports that id.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is a nested layout, so its children are bound through its own binding
      // class, and the nested bind can fail on its own missing ids.
      LayoutActionBarTitleDialogRoundBtnBinding binding_actionBar = LayoutActionBarTitleDialogRoundBtnBinding.bind(actionBar);

      id = R.id.etCity;
      CustomTextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.sliderRadius;
      Slider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      AppCompatTextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tvRadiusTitle;
      AppCompatTextView tvRadiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusTitle == null) {
        break missingId;
      }

      // Casts rootView, so the layout's root view must be a ConstraintLayout.
      return new FragmentFilterMapBinding((ConstraintLayout) rootView, binding_actionBar, etCity,
          ilCity, mapView, parentView, sliderRadius, tvRadius, tvRadiusTitle);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // point to the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
