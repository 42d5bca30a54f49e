/*
 * Binds the fragment_content layout: a logo action bar include, a circular progress bar include
 * and a content TextView. The inflate overloads inflate the layout and hand the root to bind. bind
 * checks the three children in order and wraps the two includes in their own binding objects
 * before building the holder.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the child with id actionBar by the nested binding's bind, so it gives access to
   * that include through its own binding type rather than as a plain View.
   */
  @NonNull
  public final LayoutActionBarLogoBinding actionBar;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final TextView tvContent;

  private FragmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarLogoBinding actionBar,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With no parent, the root inflates without layout parameters from a container. With
   * attachToParent true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarLogoBinding binding_actionBar = LayoutActionBarLogoBinding.bind(actionBar);

      // If actionBar and progressBar are both absent, the message names actionBar, the first id
      // checked.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root of fragment_content to be a LinearLayout; another root type
      // throws ClassCastException.
      return new FragmentContentBinding((LinearLayout) rootView, binding_actionBar,
          binding_progressBar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
