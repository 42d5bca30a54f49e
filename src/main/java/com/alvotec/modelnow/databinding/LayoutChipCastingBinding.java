/*
 * Binds a layout whose only view is a Chip. The binding holds just that root, so bind only
 * null-checks it and casts it, and it looks up no child ids.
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

public final class LayoutChipCastingBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutChipCastingBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, even when attachToParent is true; the parent is used
    // only for layout params. The root is attached afterwards through addView, which requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_chip_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipCastingBinding bind(@NonNull View rootView) {
    // This null check runs even though the parameter is annotated, since the annotation does not
    // stop a null at runtime. A root of any type other than Chip gets past this check and then
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChipCastingBinding((Chip) rootView);
  }
}
