/*
 * Holds typed references to reloadPageText and searchButton in the layout_rate_models_reload
 * layout, whose root is a ConstraintLayout. Both inflate methods end in bind. bind either returns
 * a holder with both children or throws naming the first missing id, so a returned instance never
 * has a null field.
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

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class LayoutRateModelsReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reloadPageText;

  @NonNull
  public final MaterialButton searchButton;

  private LayoutRateModelsReloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reloadPageText, @NonNull MaterialButton searchButton) {
    this.rootView = rootView;
    this.reloadPageText = reloadPageText;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateModelsReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateModelsReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept separate so parent can still supply layout params when the
    // caller does not want the root added yet.
    View root = inflater.inflate(R.layout.layout_rate_models_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateModelsReloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: the text view is checked before the button.
      id = R.id.reloadPageText;
      AppCompatTextView reloadPageText = ViewBindings.findChildViewById(rootView, id);
      if (reloadPageText == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new LayoutRateModelsReloadBinding((ConstraintLayout) rootView, reloadPageText,
          searchButton);
    }
    // For example, if only searchButton is missing, the message ends with the resource name
    // package:id/searchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
