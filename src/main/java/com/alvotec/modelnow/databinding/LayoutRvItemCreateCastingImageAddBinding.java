/*
 * Binds a card layout that shows a text label and an add-photo button. bind resolves the text view
 * and the button among the root's descendants, then takes the card itself as mcvAddPhoto, so
 * getRoot and mcvAddPhoto return one object. Every instance comes through bind, either directly or
 * through one of the inflate overloads.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemCreateCastingImageAddBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final MaterialButton mbAddPhoto;

    /**
     * Identical to rootView; it is taken by a cast, not by an id lookup, because findChildViewById
     * skips the root.
     */
    @NonNull
    public final MaterialCardView mcvAddPhoto;

    private LayoutRvItemCreateCastingImageAddBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull MaterialButton mbAddPhoto,
            @NonNull MaterialCardView mcvAddPhoto) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.mbAddPhoto = mbAddPhoto;
        this.mcvAddPhoto = mcvAddPhoto;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvItemCreateCastingImageAddBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvItemCreateCastingImageAddBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; if attachToParent is true but parent is
        // null, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_rv_item_create_casting_image_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemCreateCastingImageAddBinding bind(@NonNull View rootView) {
        int id;
        // If appCompatTextView is missing, mbAddPhoto is never searched, and the message names
        // R.id.appCompatTextView.
        missingId: {
            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.mbAddPhoto;
            MaterialButton mbAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (mbAddPhoto == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed; a root that is not a card fails here
            // with ClassCastException.
            MaterialCardView mcvAddPhoto = (MaterialCardView) rootView;

            return new LayoutRvItemCreateCastingImageAddBinding((MaterialCardView) rootView,
                    appCompatTextView, mbAddPhoto, mcvAddPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
