/*
 * Binds the invite-to-casting layout to typed fields without any binding expressions. inflate
 * builds the view tree, and bind looks up each required child by id, wrapping the two included
 * layouts in their own binding classes. The constructor only stores what bind found, and getRoot
 * returns the top ConstraintLayout. If any required view is absent, bind throws
 * NullPointerException naming that id's resource instead of returning a partly filled object.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alvotec.modelnow.R;

public final class FragmentInviteToCastingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutActionBarTitleDialogRoundBtnBinding actionBar;

    @NonNull
    public final ConstraintLayout clCastingEmptyData;

    @NonNull
    public final MaterialButton mbAddCasting;

    @NonNull
    public final LayoutCircleProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView rvInviteToCasting;

    @NonNull
    public final TextView textView3;

    private FragmentInviteToCastingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarTitleDialogRoundBtnBinding actionBar,
            @NonNull ConstraintLayout clCastingEmptyData, @NonNull MaterialButton mbAddCasting,
            @NonNull LayoutCircleProgressBarBinding progressBar,
            @NonNull RecyclerView rvInviteToCasting, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.clCastingEmptyData = clCastingEmptyData;
        this.mbAddCasting = mbAddCasting;
        this.progressBar = progressBar;
        this.rvInviteToCasting = rvInviteToCasting;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteToCastingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteToCastingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself afterwards, so bind
        // receives the inflated root and not the parent. When attachToParent is true, parent must
        // be non-null or the addView call throws.
        View root = inflater.inflate(R.layout.fragment_invite_to_casting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteToCastingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // The labeled block lets each failed lookup break out to the error path while id still
        // holds the missing view's id. Reaching the return means all six views were found.
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The included action bar is wrapped in its own binding class, which does its own
            // lookups inside that view; the progress bar below is handled the same way.
            LayoutActionBarTitleDialogRoundBtnBinding binding_actionBar = LayoutActionBarTitleDialogRoundBtnBinding.bind(actionBar);

            id = R.id.clCastingEmptyData;
            ConstraintLayout clCastingEmptyData = ViewBindings.findChildViewById(rootView, id);
            if (clCastingEmptyData == null) {
                break missingId;
            }

            id = R.id.mbAddCasting;
            MaterialButton mbAddCasting = ViewBindings.findChildViewById(rootView, id);
            if (mbAddCasting == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);

            id = R.id.rvInviteToCasting;
            RecyclerView rvInviteToCasting = ViewBindings.findChildViewById(rootView, id);
            if (rvInviteToCasting == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentInviteToCastingBinding((ConstraintLayout) rootView,
                    binding_actionBar, clCastingEmptyData, mbAddCasting, binding_progressBar,
                    rvInviteToCasting, textView3);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
