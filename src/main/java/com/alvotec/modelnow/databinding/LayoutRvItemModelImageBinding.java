/*
 * Wraps the model image card layout, whose MaterialCardView root contains one image view. inflate
 * creates the root from the layout resource and passes it to bind, which finds the image by id and
 * returns the holder. The root is exposed both through getRoot and through the materialCardView
 * field.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemModelImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Refers to the same object as rootView, so a change made through either reference affects the
   * one card.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  private LayoutRvItemModelImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemModelImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a container that adds it later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemModelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_item_model_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemModelImageBinding bind(@NonNull View rootView) {
    int id;
    // Only imageView is looked up, so when the throw below runs, id can only be R.id.imageView.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root card doubles as the materialCardView binding.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      // The cast requires the layout's root element to be a MaterialCardView, or a
      // ClassCastException is thrown.
      return new LayoutRvItemModelImageBinding((MaterialCardView) rootView, imageView,
          materialCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
