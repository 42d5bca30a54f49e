/*
 * Wraps the model profile images layout, whose root is itself the RecyclerView exposed as
 * rvModelFeed; bind only checks and casts the given view, with no search by id.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvotec.modelnow.R;

public final class FragmentModelProfileImagesBinding implements ViewBinding {

    private final RecyclerView rootView;


    public final RecyclerView rvModelFeed;

    private FragmentModelProfileImagesBinding(RecyclerView rootView, RecyclerView rvModelFeed) {
        this.rootView = rootView;
        this.rvModelFeed = rvModelFeed;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentModelProfileImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentModelProfileImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root only when asked; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_model_profile_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static FragmentModelProfileImagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a RecyclerView throws ClassCastException here; otherwise rootView and
        // rvModelFeed refer to the same object.
        androidx.recyclerview.widget.RecyclerView rvModelFeed = (androidx.recyclerview.widget.RecyclerView) rootView;

        return new FragmentModelProfileImagesBinding((RecyclerView) rootView, rvModelFeed);
    }
}
