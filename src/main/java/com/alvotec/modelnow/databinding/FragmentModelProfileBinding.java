/*
 * Holds typed references to the views of the model profile layout, found by id once when the
 * binding is made. inflate builds the layout and hands its root to bind, which looks up each
 * required child in turn, wraps the included action bar and progress bar layouts in their own
 * bindings, and passes everything to the private constructor. If any id is absent under the root,
 * bind stops at that id and throws a NullPointerException naming it, so a constructed instance has
 * every field non-null. The layout's root must be a ConstraintLayout.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.alvotec.modelnow.R;
import com.alvotec.modelnow.view.customViews.CollapsibleToolbar;

/**
 * Nothing changes after construction: every field is final and set once by the constructor.
 */
public final class FragmentModelProfileBinding implements ViewBinding {

    /**
     * The layout's outermost view, returned by getRoot; it is not one of the id lookups in bind.
     */
    private final ConstraintLayout rootView;

    /**
     * A binding of the included action bar layout rather than a plain view, built from the view
     * with id actionBar; that layout's own views are reached through it.
     */
    public final LayoutActionBarProfileBinding actionBar;


    /**
     * Like the other view fields, this refers to the first match for its id under the root, not to
     * a copy.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * The barriers and the guideline are required by bind like any other view, so removing one of
     * them from the layout makes bind throw.
     */
    public final Barrier barrier1;

    public final Barrier barrier2;

    public final Barrier barrier3;

    /**
     * A CoordinatorLayout found by id beneath rootView; it is a separate view from rootView, which
     * is the ConstraintLayout returned by getRoot.
     */
    public final CoordinatorLayout clRoot;

    /**
     * Declared with the project's CollapsibleToolbar type, so the view with this id must be that
     * class or the assignment in bind fails with ClassCastException.
     */
    public final CollapsibleToolbar collapsingToolbar;

    public final FrameLayout flAvatar;

    public final Guideline guideline4;

    public final HorizontalScrollView hsvActionButtons;

    public final androidx.appcompat.widget.AppCompatImageView ivVerified;

    public final MaterialButton mbEditProfile;

    public final MaterialButton mbShare;

    public final MaterialButton mbUpgrade;

    /**
     * A binding of the included progress bar layout, built the same way as actionBar.
     */
    public final LayoutCircleProgressBarBinding progressBar;

    public final ShapeableImageView sivAvatar;

    public final ShapeableImageView sivCoverImage;

    public final ShapeableImageView sivPremiumUserBadge;

    public final TabLayout tlModelDetailsTabs;

    public final androidx.appcompat.widget.AppCompatTextView tvEmail;

    public final androidx.appcompat.widget.AppCompatTextView tvIsPremium;

    public final androidx.appcompat.widget.AppCompatTextView tvLocation;

    public final androidx.appcompat.widget.AppCompatTextView tvModelName;

    public final androidx.appcompat.widget.AppCompatTextView tvRating;

    public final AppCompatTextView tvRatingCount;

    /**
     * The last id that bind checks; finding it means all the earlier lookups succeeded.
     */
    public final ViewPager2 vpModelDetailsPager;

    /**
     * Only bind calls this, after every lookup has succeeded, so every argument is non-null.
     */
    private FragmentModelProfileBinding(ConstraintLayout rootView, LayoutActionBarProfileBinding actionBar, AppBarLayout appBarLayout, Barrier barrier1, Barrier barrier2, Barrier barrier3, CoordinatorLayout clRoot, CollapsibleToolbar collapsingToolbar, FrameLayout flAvatar, Guideline guideline4, HorizontalScrollView hsvActionButtons, androidx.appcompat.widget.AppCompatImageView ivVerified, MaterialButton mbEditProfile, MaterialButton mbShare, MaterialButton mbUpgrade, LayoutCircleProgressBarBinding progressBar, ShapeableImageView sivAvatar, ShapeableImageView sivCoverImage, ShapeableImageView sivPremiumUserBadge, TabLayout tlModelDetailsTabs, androidx.appcompat.widget.AppCompatTextView tvEmail, androidx.appcompat.widget.AppCompatTextView tvIsPremium, androidx.appcompat.widget.AppCompatTextView tvLocation, androidx.appcompat.widget.AppCompatTextView tvModelName, androidx.appcompat.widget.AppCompatTextView tvRating, AppCompatTextView tvRatingCount, ViewPager2 vpModelDetailsPager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.appBarLayout = appBarLayout;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.clRoot = clRoot;
        this.collapsingToolbar = collapsingToolbar;
        this.flAvatar = flAvatar;
        this.guideline4 = guideline4;
        this.hsvActionButtons = hsvActionButtons;
        this.ivVerified = ivVerified;
        this.mbEditProfile = mbEditProfile;
        this.mbShare = mbShare;
        this.mbUpgrade = mbUpgrade;
        this.progressBar = progressBar;
        this.sivAvatar = sivAvatar;
        this.sivCoverImage = sivCoverImage;
        this.sivPremiumUserBadge = sivPremiumUserBadge;
        this.tlModelDetailsTabs = tlModelDetailsTabs;
        this.tvEmail = tvEmail;
        this.tvIsPremium = tvIsPremium;
        this.tvLocation = tvLocation;
        this.tvModelName = tvModelName;
        this.tvRating = tvRating;
        this.tvRatingCount = tvRatingCount;
        this.vpModelDetailsPager = vpModelDetailsPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view instance that bind received.
        return rootView;
    }

    public static FragmentModelProfileBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentModelProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root itself when asked; the parent
        // is still passed so the root's layout parameters are built for it. attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_model_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new tree goes through the same checks as a view bound directly.
        return bind(root);
    }


    /**
     * Each lookup sets id before searching, so when a search returns null the nested ifs fall
     * through to the end of the missingId block with id still holding the failed id. For example,
     * if mbShare is absent, id ends as R.id.mbShare and the message names that resource.
     */
    public static FragmentModelProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The block is left only by falling out of the nested ifs; the success path returns from
        // inside it.
        missingId: {
            id = R.id.actionBar;
            // ViewBindings.findChildViewById searches the views under rootView, so the first view
            // with this id below the root is used.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                // The included layout is wrapped as soon as it is found, so a failure later in
                // this method simply discards this binding.
                LayoutActionBarProfileBinding binding_actionBar = LayoutActionBarProfileBinding.bind(actionBar);
                id = R.id.appBarLayout;
                AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                if (appBarLayout != null) {
                    id = R.id.barrier1;
                    Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
                    if (barrier1 != null) {
                        id = R.id.barrier2;
                        Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
                        if (barrier2 != null) {
                            id = R.id.barrier3;
                            Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
                            if (barrier3 != null) {
                                id = R.id.clRoot;
                                CoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
                                if (clRoot != null) {
                                    id = R.id.collapsingToolbar;
                                    CollapsibleToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (collapsingToolbar != null) {
                                        id = R.id.flAvatar;
                                        FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
                                        if (flAvatar != null) {
                                            id = R.id.guideline4;
                                            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
                                            if (guideline4 != null) {
                                                id = R.id.hsv_actionButtons;
                                                HorizontalScrollView hsvActionButtons = ViewBindings.findChildViewById(rootView, id);
                                                if (hsvActionButtons != null) {
                                                    id = R.id.ivVerified;
                                                    AppCompatImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivVerified != null) {
                                                        id = R.id.mbEditProfile;
                                                        MaterialButton mbEditProfile = ViewBindings.findChildViewById(rootView, id);
                                                        if (mbEditProfile != null) {
                                                            id = R.id.mbShare;
                                                            MaterialButton mbShare = ViewBindings.findChildViewById(rootView, id);
                                                            if (mbShare != null) {
                                                                id = R.id.mbUpgrade;
                                                                MaterialButton mbUpgrade = ViewBindings.findChildViewById(rootView, id);
                                                                if (mbUpgrade != null) {
                                                                    id = R.id.progressBar;
                                                                    View progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (progressBar != null) {
                                                                        // Wrapped at once like the action bar include,
                                                                        // before the remaining lookups.
                                                                        LayoutCircleProgressBarBinding binding_progressBar = LayoutCircleProgressBarBinding.bind(progressBar);
                                                                        id = R.id.sivAvatar;
                                                                        ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sivAvatar != null) {
                                                                            id = R.id.sivCoverImage;
                                                                            ShapeableImageView sivCoverImage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (sivCoverImage != null) {
                                                                                id = R.id.sivPremiumUserBadge;
                                                                                ShapeableImageView sivPremiumUserBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sivPremiumUserBadge != null) {
                                                                                    id = R.id.tlModelDetailsTabs;
                                                                                    TabLayout tlModelDetailsTabs = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tlModelDetailsTabs != null) {
                                                                                        id = R.id.tvEmail;
                                                                                        AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvEmail != null) {
                                                                                            id = R.id.tvIsPremium;
                                                                                            AppCompatTextView tvIsPremium = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvIsPremium != null) {
                                                                                                id = R.id.tvLocation;
                                                                                                AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvLocation != null) {
                                                                                                    id = R.id.tvModelName;
                                                                                                    AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvModelName != null) {
                                                                                                        id = R.id.tvRating;
                                                                                                        AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvRating != null) {
                                                                                                            id = R.id.tvRatingCount;
                                                                                                            AppCompatTextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvRatingCount != null) {
                                                                                                                id = R.id.vpModelDetailsPager;
                                                                                                                ViewPager2 vpModelDetailsPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (vpModelDetailsPager != null) {
                                                                                                                    // Reached only when all 26 lookups succeed; the cast
                                                                                                                    // of rootView throws ClassCastException if the
                                                                                                                    // layout root is not a ConstraintLayout.
                                                                                                                    return new FragmentModelProfileBinding((ConstraintLayout) rootView, binding_actionBar, appBarLayout, barrier1, barrier2, barrier3, clRoot, collapsingToolbar, flAvatar, guideline4, hsvActionButtons, ivVerified, mbEditProfile, mbShare, mbUpgrade, binding_progressBar, sivAvatar, sivCoverImage, sivPremiumUserBadge, tlModelDetailsTabs, tvEmail, tvIsPremium, tvLocation, tvModelName, tvRating, tvRatingCount, vpModelDetailsPager);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id back into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type marks a view that the layout must contain but the given tree lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
