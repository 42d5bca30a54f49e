/*
 * Holds the views of the fragment_conversation_details layout: an action bar include, an email
 * input field with a TextInputLayout, a message typing row with a button, a circular progress bar
 * include and the conversation list. Callers inflate or bind once and then reach each view through
 * the final public fields. bind resolves the seven children in declaration order and turns the two
 * includes into nested bindings. It returns only when all seven are present; otherwise it throws
 * with the first absent id.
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

public final class FragmentConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarConversationDetailsBinding actionBar;

  /**
   * Looked up by the id email_layout; the field name differs from that id, so a search for the id
   * must use the underscored form.
   */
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
   * Private, so a holder exists only after bind has found all seven children and stored them once
   * in these final fields.
   */
  private FragmentConversationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarConversationDetailsBinding actionBar,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText etEmail,
      @NonNull LinearLayout llMessageTyping, @NonNull MaterialButton mbMessage,
      @NonNull LayoutCircleProgressBarBinding progressBar, @NonNull RecyclerView rvConversation) {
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
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false and, when asked, added with addView, so
   * the parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarConversationDetailsBinding binding_actionBar = LayoutActionBarConversationDetailsBinding.bind(actionBar);

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // If email_layout is present but etEmail is absent, the error names etEmail, since the
      // checks stop at the first failure.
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

      // Found as a plain View, then wrapped by LayoutCircleProgressBarBinding.bind into the nested
      // binding stored in progressBar.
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

      // Casts the root to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here even though every child was found.
      return new FragmentConversationDetailsBinding((ConstraintLayout) rootView, binding_actionBar,
          emailLayout, etEmail, llMessageTyping, mbMessage, binding_progressBar, rvConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, for example
    // com.alvotec.modelnow:id/email_layout, so the message identifies the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
