/*
 * Binds a card layout to eleven typed child references: three chips, a chip group, a barrier, an
 * info container, an image and four text views. Both inflate overloads end in bind, which resolves
 * every child in a fixed order and only then calls the private constructor, so a holder is never
 * built with a null field. The root is exposed through getRoot as a MaterialCardView. bind casts
 * it, so a layout whose root is another type fails with ClassCastException after all lookups pass.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvotec.modelnow.R;

public final class LayoutRvItemCastingBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Barrier is a ConstraintLayout helper that draws nothing; it is still bound like any other
     * child and must exist in the layout.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * The three chips are separate lookups checked in the order cIsFeatured, cIsOnline, cIsOpen,
     * so if several are absent the error names cIsFeatured.
     */
    @NonNull
    public final Chip cIsFeatured;

    @NonNull
    public final Chip cIsOnline;

    @NonNull
    public final Chip cIsOpen;

    @NonNull
    public final ChipGroup cgFeatures;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final ShapeableImageView sivCasting;

    @NonNull
    public final AppCompatTextView tvCastingEndDate;

    @NonNull
    public final AppCompatTextView tvCastingTitle;

    @NonNull
    public final AppCompatTextView tvLocation;

    @NonNull
    public final AppCompatTextView tvPaymentType;

    /**
     * Private, so bind is the only way to get an instance; the constructor stores the references
     * without checks and relies on bind having rejected nulls.
     */
    private LayoutRvItemCastingBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
            @NonNull Chip cIsFeatured, @NonNull Chip cIsOnline, @NonNull Chip cIsOpen,
            @NonNull ChipGroup cgFeatures, @NonNull LinearLayout llInfo,
            @NonNull ShapeableImageView sivCasting, @NonNull AppCompatTextView tvCastingEndDate,
            @NonNull AppCompatTextView tvCastingTitle, @NonNull AppCompatTextView tvLocation,
            @NonNull AppCompatTextView tvPaymentType) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cIsFeatured = cIsFeatured;
        this.cIsOnline = cIsOnline;
        this.cIsOpen = cIsOpen;
        this.cgFeatures = cgFeatures;
        this.llInfo = llInfo;
        this.sivCasting = sivCasting;
        this.tvCastingEndDate = tvCastingEndDate;
        this.tvCastingTitle = tvCastingTitle;
        this.tvLocation = tvLocation;
        this.tvPaymentType = tvPaymentType;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach: the root gets no layout params from a container, and
     * nothing is added anywhere.
     */
    @NonNull
    public static LayoutRvItemCastingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added here with addView, so parent must then be
     * non-null or addView throws NullPointerException.
     */
    @NonNull
    public static LayoutRvItemCastingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_item_casting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvItemCastingBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block used as an early exit: any null lookup breaks out with id still holding
        // that child's id, skips the constructor and falls through to the throw below.
        missingId: {
            id = R.id.barrier;
            // findChildViewById searches only the root's descendants, so each of these ids must
            // belong to a child, not to the root card.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.cIsFeatured;
            Chip cIsFeatured = ViewBindings.findChildViewById(rootView, id);
            if (cIsFeatured == null) {
                break missingId;
            }

            id = R.id.cIsOnline;
            Chip cIsOnline = ViewBindings.findChildViewById(rootView, id);
            if (cIsOnline == null) {
                break missingId;
            }

            id = R.id.cIsOpen;
            Chip cIsOpen = ViewBindings.findChildViewById(rootView, id);
            if (cIsOpen == null) {
                break missingId;
            }

            id = R.id.cgFeatures;
            ChipGroup cgFeatures = ViewBindings.findChildViewById(rootView, id);
            if (cgFeatures == null) {
                break missingId;
            }

            id = R.id.llInfo;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.sivCasting;
            ShapeableImageView sivCasting = ViewBindings.findChildViewById(rootView, id);
            if (sivCasting == null) {
                break missingId;
            }

            id = R.id.tvCastingEndDate;
            AppCompatTextView tvCastingEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCastingEndDate == null) {
                break missingId;
            }

            id = R.id.tvCastingTitle;
            AppCompatTextView tvCastingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCastingTitle == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvPaymentType;
            AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            return new LayoutRvItemCastingBinding((MaterialCardView) rootView, barrier, cIsFeatured,
                    cIsOnline, cIsOpen, cgFeatures, llInfo, sivCasting, tvCastingEndDate,
                    tvCastingTitle, tvLocation, tvPaymentType);
        }
        // id is the lookup that failed, e.g. "com.alvotec.modelnow:id/cgFeatures" when the
        // chip group is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
