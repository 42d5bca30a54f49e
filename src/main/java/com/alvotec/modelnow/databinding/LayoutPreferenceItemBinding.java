/*
 * Binds the two text views of layout_preference_item, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. Because of that there
 * is no parentless inflate form, and bind is given the parent view to search.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class LayoutPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleValue;

  private LayoutPreferenceItemBinding(@NonNull View rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitleValue = tvTitleValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with a NullPointerException carrying the argument name,
    // since the views must be placed into it and then found there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent for
    // tvTitle and tvTitleValue.
    inflater.inflate(R.layout.layout_preference_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPreferenceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      AppCompatTextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      // rootView is kept as a plain View because it is whatever parent the caller supplied, not a
      // type fixed by the layout.
      return new LayoutPreferenceItemBinding(rootView, tvTitle, tvTitleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
