/*
 * Binds a ConstraintLayout row with an avatar, three text views and a guideline. The inflate
 * overloads create the row and hand it to bind, which checks each of the five children in turn and
 * stops at the first missing one. Unlike the card-based holders, getRoot returns the
 * ConstraintLayout itself, and the root is not also exposed as a public field.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemConversationFeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline is a ConstraintLayout helper that draws nothing; bind still requires it, so
     * removing it from the layout makes bind throw with its id.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ShapeableImageView sivAvatar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLastMessage;

    @NonNull
    public final TextView tvName;

    private LayoutRvItemConversationFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline3, @NonNull ShapeableImageView sivAvatar,
            @NonNull TextView tvDate, @NonNull TextView tvLastMessage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.sivAvatar = sivAvatar;
        this.tvDate = tvDate;
        this.tvLastMessage = tvLastMessage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, leaving it to the caller to add the row to a
     * container.
     */
    @NonNull
    public static LayoutRvItemConversationFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvItemConversationFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here stops the inflater from attaching; attaching happens only through addView
        // below, which fails on a null parent.
        View root = inflater.inflate(R.layout.layout_rv_item_conversation_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemConversationFeedBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order guideline3, sivAvatar, tvDate, tvLastMessage, tvName decides which id
        // the exception names when several are missing.
        missingId: {
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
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

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type gives
            // ClassCastException rather than the missing-view exception.
            return new LayoutRvItemConversationFeedBinding((ConstraintLayout) rootView, guideline3,
                    sivAvatar, tvDate, tvLastMessage, tvName);
        }
        // The message names the failed id, e.g. "com.alvotec.modelnow:id/tvDate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
