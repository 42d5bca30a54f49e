/*
 * Holds typed references to the views of the incoming-message list row, a layout whose root is a
 * ConstraintLayout. Callers either inflate the layout resource, optionally adding it to a parent,
 * or pass an already inflated root to bind. Both paths end in bind, which looks up all five child
 * views by id and builds the holder through the private constructor. Callers then reach the views
 * through the public final fields and getRoot.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContentHolder;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTime;

  private LayoutRvItemIncomingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContentHolder, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvDate, @NonNull TextView tvLastMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llContentHolder = llContentHolder;
    this.sivAvatar = sivAvatar;
    this.tvDate = tvDate;
    this.tvLastMessage = tvLastMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to create layout params from, so the returned
    // root is detached and carries no parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then attaching below still lets the inflater build layout params from
    // parent, while leaving the addView call to this method. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_item_incoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemIncomingMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, a row without tvDate exits here with id equal to R.id.tvDate, and
    // tvLastMessage and tvTime are never searched.
    missingId: {
      id = R.id.llContentHolder;
      LinearLayout llContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (llContentHolder == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new LayoutRvItemIncomingMessageBinding((ConstraintLayout) rootView, llContentHolder,
          sivAvatar, tvDate, tvLastMessage, tvTime);
    }
    // getResourceName turns the int id into its package:id/name form, so the message names the
    // missing child, such as one ending in id/tvDate, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
