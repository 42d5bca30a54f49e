/*
 * Binds a card layout with an image and a remove button. bind looks up the button, takes the root
 * card as mcvLikedApplicants, then looks up the image, and calls the private constructor only
 * after both children are found. getRoot and mcvLikedApplicants return the same card.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemCreateCastingImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton mbRemove;

    /**
     * The root card, not a child: bind gets it by casting rootView, so it can never be missing,
     * only of the wrong type.
     */
    @NonNull
    public final MaterialCardView mcvLikedApplicants;

    @NonNull
    public final ShapeableImageView siv;

    private LayoutRvItemCreateCastingImageBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton mbRemove, @NonNull MaterialCardView mcvLikedApplicants,
            @NonNull ShapeableImageView siv) {
        this.rootView = rootView;
        this.mbRemove = mbRemove;
        this.mcvLikedApplicants = mcvLikedApplicants;
        this.siv = siv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvItemCreateCastingImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvItemCreateCastingImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; attaching is done by addView only when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_rv_item_create_casting_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemCreateCastingImageBinding bind(@NonNull View rootView) {
        int id;
        // A null mbRemove breaks out before the cast, so a layout that lacks the button reports
        // R.id.mbRemove even when the root is also the wrong type.
        missingId: {
            id = R.id.mbRemove;
            MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
            if (mbRemove == null) {
                break missingId;
            }

            // The cast sits between the two lookups: a root that is not a card throws
            // ClassCastException here, before siv is checked.
            MaterialCardView mcvLikedApplicants = (MaterialCardView) rootView;

            id = R.id.siv;
            ShapeableImageView siv = ViewBindings.findChildViewById(rootView, id);
            if (siv == null) {
                break missingId;
            }

            return new LayoutRvItemCreateCastingImageBinding((MaterialCardView) rootView, mbRemove,
                    mcvLikedApplicants, siv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
