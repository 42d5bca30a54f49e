/*
 * Binds a layout consisting of one Chip and nothing else. Both inflate methods pass the new root
 * to bind, which rejects null and casts the root to Chip, with no child lookups.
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

public final class LayoutChipCreateCastingBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutChipCreateCastingBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipCreateCastingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root that has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipCreateCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation. Attaching is a
    // separate addView step that runs only when attachToParent is true, and at that point parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_chip_create_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipCreateCastingBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", because the NonNull annotation
    // alone does not enforce this. A root that is not a Chip gets past the check but throws a
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChipCreateCastingBinding((Chip) rootView);
  }
}
