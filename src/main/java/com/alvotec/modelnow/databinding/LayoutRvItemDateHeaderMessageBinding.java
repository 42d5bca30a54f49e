/*
 * Binds a ConstraintLayout row that holds a content container and two text views for a date and a
 * message. inflate builds the row and passes it to bind, which requires all three children and
 * returns a holder whose getRoot is the ConstraintLayout. A missing child ends in a
 * NullPointerException naming its id rather than in a holder with null fields.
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

public final class LayoutRvItemDateHeaderMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A LinearLayout container; bind only requires that it exists and does not look at its
     * contents.
     */
    @NonNull
    public final LinearLayout llContentHolder;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLastMessage;

    private LayoutRvItemDateHeaderMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContentHolder, @NonNull TextView tvDate,
            @NonNull TextView tvLastMessage) {
        this.rootView = rootView;
        this.llContentHolder = llContentHolder;
        this.tvDate = tvDate;
        this.tvLastMessage = tvLastMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent to supply layout params, and nothing is
     * attached.
     */
    @NonNull
    public static LayoutRvItemDateHeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvItemDateHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument to the inflater is always false; attachToParent is honoured below
        // through addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.layout_rv_item_date_header_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemDateHeaderMessageBinding bind(@NonNull View rootView) {
        int id;
        // The checks run llContentHolder, tvDate, tvLastMessage; the first null stops the rest and
        // leaves its id for the message.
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

            // The cast to ConstraintLayout throws ClassCastException if the layout root is another
            // type.
            return new LayoutRvItemDateHeaderMessageBinding((ConstraintLayout) rootView,
                    llContentHolder, tvDate, tvLastMessage);
        }
        // The message names the failed id, e.g. "com.alvotec.modelnow:id/llContentHolder".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
