/*
 * Binds the empty-content layout: a ConstraintLayout root holding a MaterialButton and two
 * AppCompatTextViews. Both inflate methods end in bind, which finds the three children by id in a
 * fixed order. If all three are found, bind builds the binding; otherwise it throws a
 * NullPointerException that names the first missing id. As a result, the constructor only ever
 * receives non-null views.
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

public final class LayoutEmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton emptyContentButton;

  @NonNull
  public final AppCompatTextView emptyContentText;

  @NonNull
  public final AppCompatTextView emptyContentTitleText;

  /**
   * This constructor is private and is reached only from bind, after all three lookups have
   * succeeded.
   */
  private LayoutEmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton emptyContentButton, @NonNull AppCompatTextView emptyContentText,
      @NonNull AppCompatTextView emptyContentTitleText) {
    this.rootView = rootView;
    this.emptyContentButton = emptyContentButton;
    this.emptyContentText = emptyContentText;
    this.emptyContentTitleText = emptyContentTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent is used only for layout params. When
    // attachToParent is true, addView attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyContentButton;
      // The order button, text, title decides what is reported. If the button and the title are
      // both missing, only the button's id appears in the message, because the title is never
      // looked up.
      MaterialButton emptyContentButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentButton == null) {
        break missingId;
      }

      id = R.id.emptyContentText;
      AppCompatTextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.emptyContentTitleText;
      AppCompatTextView emptyContentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTitleText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException, not with the missing-id
      // message.
      return new LayoutEmptyContentBinding((ConstraintLayout) rootView, emptyContentButton,
          emptyContentText, emptyContentTitleText);
    }
    // id still holds the value set just before the break that failed, so getResourceName yields
    // that view's full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
