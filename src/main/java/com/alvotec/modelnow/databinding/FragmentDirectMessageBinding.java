/*
 * Binds the views of the fragment_direct_message layout to typed fields. inflate builds the layout
 * and passes its root to bind, which looks up each child by ID and wraps the action bar and
 * progress bar includes in their own binding objects before the private constructor runs. If any
 * required view is missing, bind throws a NullPointerException naming its ID, so no partly filled
 * instance is returned.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvotec.modelnow.R;

public final class FragmentDirectMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the conversation-details action bar binding, unlike the title action bar of the other
   * screens.
   */
  @NonNull
  public final LayoutActionBarConversationDetailsBinding actionBar;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final LinearLayout llMessageTyping;

  @NonNull
  public final MaterialButton mbMessage;

  @NonNull
  public final LayoutCircleProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvConversation;

  /**
   * Private; bind is the only caller, after all seven lookups succeed.
   */
  private FragmentDirectMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarConversationDetailsBinding actionBar,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText etEmail,
      @NonNull LinearLayout llMessageTyping, @NonNull MaterialButton mbMessage,
      @NonNull LayoutCircleProgressBarBinding progressBar,
      @NonNull RecyclerView rvConversation) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.llMessageTyping = llMessageTyping;
    this.mbMessage = mbMessage;
    this.progressBar = progressBar;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root itself, typically by returning it
    // from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here and done below only when asked for; parent then only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_direct_message, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing ID.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarConversationDetailsBinding binding_actionBar = LayoutActionBarConversationDetailsBinding.bind(actionBar);

      // The layout ID is email_layout while the field is emailLayout, so a missing view is
      // reported as id/email_layout.
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.llMessageTyping;
      LinearLayout llMessageTyping = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTyping == null) {
        break missingId;
      }

      id = R.id.mbMessage;
      MaterialButton mbMessage = ViewBindings.findChildViewById(rootView, id);
      if (mbMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View because it is an include root, wrapped on the next line.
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

      // The rootView cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentDirectMessageBinding((ConstraintLayout) rootView, binding_actionBar,
          emailLayout, etEmail, llMessageTyping, mbMessage, binding_progressBar, rvConversation);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
