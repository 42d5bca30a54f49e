/*
 * Binds the fragment_conversation_feed layout, which holds four included layouts (chat action bar,
 * empty content, not logged in, circular progress bar) and a conversation RecyclerView. Callers
 * inflate through one of the two overloads or pass an already inflated root to bind. bind finds
 * each child by id in order and wraps every include in its own binding type. The private
 * constructor then stores the results, so each field is set exactly once.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class FragmentConversationFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarChatBinding actionBar;

  @NonNull
  public final LayoutEmptyContentBinding emptyContentLayout;

  /**
   * Holds the nested binding for the include with id notLoggedInLayout. Every include field here
   * follows the same pattern: a child View found by id, then passed to the include's own bind.
   */
  @NonNull
  public final LayoutNotLoggedInBinding notLoggedInLayout;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvConversation;

  private FragmentConversationFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarChatBinding actionBar,
      @NonNull LayoutEmptyContentBinding emptyContentLayout,
      @NonNull LayoutNotLoggedInBinding notLoggedInLayout,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull RecyclerView rvConversation) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyContentLayout = emptyContentLayout;
    this.notLoggedInLayout = notLoggedInLayout;
    this.progressBar = progressBar;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentConversationFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at inflation and addView attaches afterwards, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_conversation_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationFeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarChatBinding binding_actionBar = LayoutActionBarChatBinding.bind(actionBar);

      // When several children are absent, the error names the earliest in this sequence; for
      // example, emptyContentLayout is reported ahead of rvConversation.
      id = R.id.emptyContentLayout;
      View emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }
      LayoutEmptyContentBinding binding_emptyContentLayout = LayoutEmptyContentBinding.bind(emptyContentLayout);

      id = R.id.notLoggedInLayout;
      View notLoggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInLayout == null) {
        break missingId;
      }
      LayoutNotLoggedInBinding binding_notLoggedInLayout = LayoutNotLoggedInBinding.bind(notLoggedInLayout);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      // The root of fragment_conversation_feed must be a ConstraintLayout for this cast to
      // succeed; otherwise ClassCastException is thrown.
      return new FragmentConversationFeedBinding((ConstraintLayout) rootView, binding_actionBar,
          binding_emptyContentLayout, binding_notLoggedInLayout, binding_progressBar,
          rvConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
