/*
 * Binds a layout whose root is a lone Chip. bind checks the root for null and casts it to Chip;
 * with no child ids, the missing-view exception used by larger bindings cannot occur here.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.alvotec.modelnow.R;

public final class LayoutChipRemovableBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutChipRemovableBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipRemovableBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent: the root is left detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the parent only shapes its layout params. When
    // attachToParent is true, addView attaches the root next, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_chip_removable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipRemovableBinding bind(@NonNull View rootView) {
    // Null is caught here because the annotation does not enforce non-null at runtime. A root of
    // the wrong type passes this check but then fails the Chip cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChipRemovableBinding((Chip) rootView);
  }
}
