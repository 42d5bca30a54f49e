/*
 * Binds a card layout with two image views, a remove button, two text views and a barrier. The
 * inflate overloads create the card and hand it to bind, which resolves the six children in
 * declaration order and returns a holder only when all of them are present, exposing the card
 * through getRoot. Failure takes one of two routes: a missing child gives a NullPointerException
 * naming its id, and a root that is not a MaterialCardView gives a ClassCastException at
 * construction.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemFavoriteModelBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Barrier is a ConstraintLayout helper that draws nothing, but it is still a required child,
     * so deleting it from the layout breaks bind.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView ivModelImage;

    /**
     * Required whether it is shown or not: findChildViewById finds views regardless of visibility,
     * so a GONE view still satisfies bind.
     */
    @NonNull
    public final AppCompatImageView ivPremium;

    @NonNull
    public final MaterialButton mbRemove;

    @NonNull
    public final AppCompatTextView tvLocation;

    @NonNull
    public final AppCompatTextView tvModelName;

    /**
     * Private and unchecked; bind is its only caller in this class and ensures that no argument is
     * null.
     */
    private LayoutRvItemFavoriteModelBinding(@NonNull MaterialCardView rootView,
            @NonNull Barrier barrier, @NonNull AppCompatImageView ivModelImage,
            @NonNull AppCompatImageView ivPremium, @NonNull MaterialButton mbRemove,
            @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvModelName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivModelImage = ivModelImage;
        this.ivPremium = ivPremium;
        this.mbRemove = mbRemove;
        this.tvLocation = tvLocation;
        this.tvModelName = tvModelName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvItemFavoriteModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching lets the inflater build layout params for it;
     * attachToParent set to true then adds the root through addView, which needs parent to be
     * non-null.
     */
    @NonNull
    public static LayoutRvItemFavoriteModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_item_favorite_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemFavoriteModelBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tvLocation and tvModelName are both absent, the block breaks at tvLocation
        // and tvModelName is never searched, so only tvLocation is reported.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ivModelImage;
            AppCompatImageView ivModelImage = ViewBindings.findChildViewById(rootView, id);
            if (ivModelImage == null) {
                break missingId;
            }

            id = R.id.ivPremium;
            AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.mbRemove;
            MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
            if (mbRemove == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvModelName;
            AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvModelName == null) {
                break missingId;
            }

            return new LayoutRvItemFavoriteModelBinding((MaterialCardView) rootView, barrier,
                    ivModelImage, ivPremium, mbRemove, tvLocation, tvModelName);
        }
        // The message names the failed id, e.g. "com.alvotec.modelnow:id/ivPremium" when
        // the premium badge is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
