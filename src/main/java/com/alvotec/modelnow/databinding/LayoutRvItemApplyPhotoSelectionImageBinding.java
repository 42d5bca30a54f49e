/*
 * Builds a holder of typed references to a card layout with an image view and a selection icon.
 * Both inflate overloads create the view tree and hand it to bind, which looks up the two required
 * children and then wraps the root card. The root is held twice, as rootView for getRoot and as
 * the public materialCardView, and both point at the same object. A missing child makes bind throw
 * rather than return a holder with null fields.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemApplyPhotoSelectionImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ImageView ivSelection;

    /**
     * Same object as rootView: bind casts the root instead of searching for it, because
     * findChildViewById searches only the root's descendants, not the root itself.
     */
    @NonNull
    public final MaterialCardView materialCardView;

    private LayoutRvItemApplyPhotoSelectionImageBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView imageView, @NonNull ImageView ivSelection,
            @NonNull MaterialCardView materialCardView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivSelection = ivSelection;
        this.materialCardView = materialCardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvItemApplyPhotoSelectionImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told false, so the root is never attached twice, but it still gets
     * the parent so the root's layout params are built for that parent. Attaching happens
     * afterwards through addView, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static LayoutRvItemApplyPhotoSelectionImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_item_apply_photo_selection_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemApplyPhotoSelectionImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // holding the first child that was missing, in lookup order.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivSelection;
            ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivSelection == null) {
                break missingId;
            }

            MaterialCardView materialCardView = (MaterialCardView) rootView;

            return new LayoutRvItemApplyPhotoSelectionImageBinding((MaterialCardView) rootView, imageView,
                    ivSelection, materialCardView);
        }
        // Reached only when a required child is absent. The message carries the full resource
        // name, e.g. "com.alvotec.modelnow:id/ivSelection".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
