/*
 * Binds a card layout that holds one image view. inflate builds the tree and calls bind, which
 * finds the image among the root's descendants and wraps the root. rootView and materialCardView
 * end up as the same card object: one is returned by getRoot and the other is a public field.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemCastingImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Not looked up by id: bind gets it by casting the root, so it is identical to what getRoot
     * returns.
     */
    @NonNull
    public final MaterialCardView materialCardView;

    private LayoutRvItemCastingImageBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView imageView, @NonNull MaterialCardView materialCardView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.materialCardView = materialCardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvItemCastingImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with false for attach lets the root take layout params suited to that parent
     * without being added; addView then attaches it only when attachToParent asks for it.
     */
    @NonNull
    public static LayoutRvItemCastingImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_item_casting_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemCastingImageBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, the throw path can only report R.id.imageView.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            MaterialCardView materialCardView = (MaterialCardView) rootView;

            return new LayoutRvItemCastingImageBinding((MaterialCardView) rootView, imageView,
                    materialCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
