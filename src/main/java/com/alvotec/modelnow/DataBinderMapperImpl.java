/*
 * Maps layout resource IDs to their binding classes for data binding. getDataBinder checks the
 * root view's tag against the layout's name, turns that name into a class name and creates that
 * class reflectively. getLayoutId runs the same name table in reverse. LAYOUT_NAMES, filled once
 * in the static block, is the only state.
 */
package com.alvotec.modelnow;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * As the data-binding compiler would generate it: maps each data-bound layout to its Impl class,
 * checking the root tag "layout/NAME_0" that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource ID and holding the layout's file name; the tag check, the class name
   * and the reverse lookup all derive from these names.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

  static {
    LAYOUT_NAMES.put(R.layout.fragment_edit_model_profile, "fragment_edit_model_profile");
    LAYOUT_NAMES.put(R.layout.fragment_edit_pro_profile, "fragment_edit_pro_profile");
    LAYOUT_NAMES.put(R.layout.fragment_forgot_password, "fragment_forgot_password");
    LAYOUT_NAMES.put(R.layout.fragment_login_email, "fragment_login_email");
    LAYOUT_NAMES.put(R.layout.fragment_member_personal_info, "fragment_member_personal_info");
    LAYOUT_NAMES.put(R.layout.fragment_model_additional_info, "fragment_model_additional_info");
    LAYOUT_NAMES.put(R.layout.fragment_model_personal_info, "fragment_model_personal_info");
    LAYOUT_NAMES.put(R.layout.fragment_sign_up_email, "fragment_sign_up_email");
    LAYOUT_NAMES.put(R.layout.fragment_user_type_selection, "fragment_user_type_selection");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID not in the table gives null, which lets a merging mapper ask its other mappers.
    String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For fragment_login_email the tag must equal "layout/fragment_login_email_0".
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    StringBuilder className = new StringBuilder("com.alvotec.modelnow.databinding.");
    // Each underscore-separated part gets its first letter upper-cased and is appended, so
    // fragment_login_email becomes FragmentLoginEmail and the lookup below asks for
    // com.alvotec.modelnow.databinding.FragmentLoginEmailBindingImpl.
    for (String part : name.split("_")) {
      className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      // The class needs a public (DataBindingComponent, View) constructor; a missing class, a
      // missing constructor or a constructor that throws all end as IllegalStateException.
      return (ViewDataBinding) Class.forName(className.append("BindingImpl").toString())
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding class for " + name, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are never matched here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Scans every entry; a tag matching none of them gives 0, as a null tag does.
    for (int i = 0; i < LAYOUT_NAMES.size(); i++) {
      if (("layout/" + LAYOUT_NAMES.valueAt(i) + "_0").equals(tag)) {
        return LAYOUT_NAMES.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR.viewmodel (1) gives "viewmodel", BR._all (0) gives "_all", and any other ID gives null.
    return localId == BR.viewmodel ? "viewmodel" : localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    // Listing this mapper makes a merging mapper consult it as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
