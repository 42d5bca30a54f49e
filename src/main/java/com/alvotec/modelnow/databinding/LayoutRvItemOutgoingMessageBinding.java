/*
 * Holds typed references to the views of one outgoing message item whose root is a
 * ConstraintLayout. Each inflate overload ends in bind, which searches below the root for four
 * views, llContentHolder, tvDate, tvLastMessage and tvTime in that order. It throws a
 * NullPointerException naming the first one missing. The root has no field of its own and is
 * reached through getRoot.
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

import com.alvotec.modelnow.R;

public final class LayoutRvItemOutgoingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContentHolder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind, after all four lookups pass, can create an instance.
   */
  private LayoutRvItemOutgoingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContentHolder, @NonNull TextView tvDate,
      @NonNull TextView tvLastMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llContentHolder = llContentHolder;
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
  public static LayoutRvItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root and not the parent; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.layout_rv_item_outgoing_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvItemOutgoingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llContentHolder;
      LinearLayout llContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (llContentHolder == null) {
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

      // The root is cast only here, after all lookups pass, so a root of another type fails with a
      // ClassCastException rather than a missing-view message.
      return new LayoutRvItemOutgoingMessageBinding((ConstraintLayout) rootView, llContentHolder,
          tvDate, tvLastMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
