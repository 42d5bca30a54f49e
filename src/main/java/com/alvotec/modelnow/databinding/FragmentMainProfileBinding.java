/*
 * Binds the main profile screen, whose only bound child is the included not-logged-in layout under
 * a ConstraintLayout root. inflate builds R.layout.fragment_main_profile and passes its root to
 * bind. bind wraps the included view in LayoutNotLoggedInBinding, or throws NullPointerException
 * naming the missing id.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotec.modelnow.R;

public final class FragmentMainProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNotLoggedInBinding notLoggedInLayout;

  private FragmentMainProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNotLoggedInBinding notLoggedInLayout) {
    this.rootView = rootView;
    this.notLoggedInLayout = notLoggedInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below so bind receives the inflated
    // root, not the parent, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block besides the return is a missing
    // notLoggedInLayout; a view missing inside that included layout throws from its own bind
    // instead.
    missingId: {
      id = R.id.notLoggedInLayout;
      View notLoggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInLayout == null) {
        break missingId;
      }
      LayoutNotLoggedInBinding binding_notLoggedInLayout = LayoutNotLoggedInBinding.bind(notLoggedInLayout);

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentMainProfileBinding((ConstraintLayout) rootView, binding_notLoggedInLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
