/*
 * Gives callers typed references to the views inside the fragment_model_info layout, so they never
 * look views up by ID themselves. An instance comes from one of the inflate overloads or from bind
 * on a view that is already inflated, and every one of these paths ends in bind, the only caller
 * of the private constructor. bind looks up each required view in a fixed order and throws on the
 * first lookup that fails, so it never returns a partly filled object and a binding that exists
 * has every field set. The instance holds no state beyond these final references and does not
 * change after construction.
 */
package com.alvotec.modelnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvotec.modelnow.R;

/**
 * It implements ViewBinding so generic code can call getRoot without knowing the layout; the class
 * is final and its constructor private, so bind is the only way to obtain one.
 */
public final class FragmentModelInfoBinding implements ViewBinding {
  /**
   * This is the layout's top view; bind casts the view it is given to NestedScrollView and stores
   * it here, and getRoot hands back that same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and non-null for the life of the binding, because bind only
   * reaches the constructor after each lookup has returned a view.
   */
  @NonNull
  public final Group aboutMeGroup;

  /**
   * Each Group field is a ConstraintLayout Group, and setting visibility on a Group applies it to
   * every view the Group references, so one call shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group ageGroup;

  /**
   * A ConstraintLayout Barrier positions itself from the edges of the views it references, so this
   * field is a layout helper rather than a view that displays data.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Group bustGroup;

  @NonNull
  public final Group categoryGroup;

  @NonNull
  public final Group disciplinesGroup;

  @NonNull
  public final Group dressGroup;

  @NonNull
  public final Group ethnicityGroup;

  @NonNull
  public final Group eyesGroup;

  @NonNull
  public final Group genderGroup;

  @NonNull
  public final Group hairGroup;

  @NonNull
  public final Group heightGroup;

  @NonNull
  public final Group hipsGroup;

  @NonNull
  public final Group languagesGroup;

  @NonNull
  public final MaterialCardView mcvSecondaryInfo;

  @NonNull
  public final Group shoesGroup;

  @NonNull
  public final AppCompatTextView tvAboutMe;

  /**
   * Text views come in pairs with and without the Value suffix; the binding looks each one up and
   * stores it the same way and attaches no meaning to the suffix.
   */
  @NonNull
  public final AppCompatTextView tvAboutMeValue;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAgeValue;

  @NonNull
  public final AppCompatTextView tvBust;

  @NonNull
  public final AppCompatTextView tvBustValue;

  @NonNull
  public final AppCompatTextView tvCategories;

  @NonNull
  public final AppCompatTextView tvCategoriesValue;

  @NonNull
  public final AppCompatTextView tvDisciplines;

  @NonNull
  public final AppCompatTextView tvDisciplinesValue;

  @NonNull
  public final AppCompatTextView tvDress;

  @NonNull
  public final AppCompatTextView tvDressValue;

  @NonNull
  public final AppCompatTextView tvEthnicity;

  @NonNull
  public final AppCompatTextView tvEthnicityValue;

  @NonNull
  public final AppCompatTextView tvEyes;

  @NonNull
  public final AppCompatTextView tvEyesValue;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvGenderValue;

  @NonNull
  public final AppCompatTextView tvHair;

  @NonNull
  public final AppCompatTextView tvHairValue;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvHeightValue;

  @NonNull
  public final AppCompatTextView tvHips;

  @NonNull
  public final AppCompatTextView tvHipsValue;

  @NonNull
  public final AppCompatTextView tvLanguages;

  @NonNull
  public final AppCompatTextView tvLanguagesValue;

  @NonNull
  public final AppCompatTextView tvShoes;

  @NonNull
  public final AppCompatTextView tvShoesValue;

  @NonNull
  public final AppCompatTextView tvWaist;

  @NonNull
  public final AppCompatTextView tvWaistValue;

  @NonNull
  public final Group waistGroup;

  /**
   * The parameter order must match the argument order in bind's return statement exactly: most
   * parameters share a type, so two swapped arguments would still compile and silently point
   * fields at the wrong views.
   */
  private FragmentModelInfoBinding(@NonNull NestedScrollView rootView, @NonNull Group aboutMeGroup,
      @NonNull Group ageGroup, @NonNull Barrier barrier4, @NonNull Group bustGroup,
      @NonNull Group categoryGroup, @NonNull Group disciplinesGroup, @NonNull Group dressGroup,
      @NonNull Group ethnicityGroup, @NonNull Group eyesGroup, @NonNull Group genderGroup,
      @NonNull Group hairGroup, @NonNull Group heightGroup, @NonNull Group hipsGroup,
      @NonNull Group languagesGroup, @NonNull MaterialCardView mcvSecondaryInfo,
      @NonNull Group shoesGroup, @NonNull AppCompatTextView tvAboutMe,
      @NonNull AppCompatTextView tvAboutMeValue, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvAgeValue, @NonNull AppCompatTextView tvBust,
      @NonNull AppCompatTextView tvBustValue, @NonNull AppCompatTextView tvCategories,
      @NonNull AppCompatTextView tvCategoriesValue, @NonNull AppCompatTextView tvDisciplines,
      @NonNull AppCompatTextView tvDisciplinesValue, @NonNull AppCompatTextView tvDress,
      @NonNull AppCompatTextView tvDressValue, @NonNull AppCompatTextView tvEthnicity,
      @NonNull AppCompatTextView tvEthnicityValue, @NonNull AppCompatTextView tvEyes,
      @NonNull AppCompatTextView tvEyesValue, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvGenderValue, @NonNull AppCompatTextView tvHair,
      @NonNull AppCompatTextView tvHairValue, @NonNull AppCompatTextView tvHeight,
      @NonNull AppCompatTextView tvHeightValue, @NonNull AppCompatTextView tvHips,
      @NonNull AppCompatTextView tvHipsValue, @NonNull AppCompatTextView tvLanguages,
      @NonNull AppCompatTextView tvLanguagesValue, @NonNull AppCompatTextView tvShoes,
      @NonNull AppCompatTextView tvShoesValue, @NonNull AppCompatTextView tvWaist,
      @NonNull AppCompatTextView tvWaistValue, @NonNull Group waistGroup) {
    this.rootView = rootView;
    this.aboutMeGroup = aboutMeGroup;
    this.ageGroup = ageGroup;
    this.barrier4 = barrier4;
    this.bustGroup = bustGroup;
    this.categoryGroup = categoryGroup;
    this.disciplinesGroup = disciplinesGroup;
    this.dressGroup = dressGroup;
    this.ethnicityGroup = ethnicityGroup;
    this.eyesGroup = eyesGroup;
    this.genderGroup = genderGroup;
    this.hairGroup = hairGroup;
    this.heightGroup = heightGroup;
    this.hipsGroup = hipsGroup;
    this.languagesGroup = languagesGroup;
    this.mcvSecondaryInfo = mcvSecondaryInfo;
    this.shoesGroup = shoesGroup;
    this.tvAboutMe = tvAboutMe;
    this.tvAboutMeValue = tvAboutMeValue;
    this.tvAge = tvAge;
    this.tvAgeValue = tvAgeValue;
    this.tvBust = tvBust;
    this.tvBustValue = tvBustValue;
    this.tvCategories = tvCategories;
    this.tvCategoriesValue = tvCategoriesValue;
    this.tvDisciplines = tvDisciplines;
    this.tvDisciplinesValue = tvDisciplinesValue;
    this.tvDress = tvDress;
    this.tvDressValue = tvDressValue;
    this.tvEthnicity = tvEthnicity;
    this.tvEthnicityValue = tvEthnicityValue;
    this.tvEyes = tvEyes;
    this.tvEyesValue = tvEyesValue;
    this.tvGender = tvGender;
    this.tvGenderValue = tvGenderValue;
    this.tvHair = tvHair;
    this.tvHairValue = tvHairValue;
    this.tvHeight = tvHeight;
    this.tvHeightValue = tvHeightValue;
    this.tvHips = tvHips;
    this.tvHipsValue = tvHipsValue;
    this.tvLanguages = tvLanguages;
    this.tvLanguagesValue = tvLanguagesValue;
    this.tvShoes = tvShoes;
    this.tvShoesValue = tvShoesValue;
    this.tvWaist = tvWaist;
    this.tvWaistValue = tvWaistValue;
    this.waistGroup = waistGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This returns the same NestedScrollView that was passed to bind, for use wherever a
    // ViewBinding root is expected.
    return rootView;
  }

  @NonNull
  public static FragmentModelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout width, height and
    // margin attributes against, so it drops them; use the three-argument form when the target
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach, because with true the
    // inflater would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_model_info, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same view tree while keeping root
      // pointing at the inflated layout.
      parent.addView(root);
    }
    // All checks happen in bind, so an inflated layout that lacks any required ID fails here,
    // before the caller ever receives a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentModelInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the code after the block can name it in the message.
    int id;
    // Each step sets id first and then looks it up, and a null result breaks out of missingId at
    // once, so later lookups are skipped and only the first missing ID in this order is reported.
    // For example, if both tvAge and tvWaist were absent, the message would name tvAge, because
    // its check comes earlier.
    missingId: {
      id = R.id.aboutMeGroup;
      // The result type is inferred from the local variable, so a view whose ID matches but whose
      // class differs fails with ClassCastException at this assignment rather than through the
      // null check below.
      Group aboutMeGroup = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeGroup == null) {
        break missingId;
      }

      id = R.id.ageGroup;
      Group ageGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageGroup == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.bustGroup;
      Group bustGroup = ViewBindings.findChildViewById(rootView, id);
      if (bustGroup == null) {
        break missingId;
      }

      id = R.id.categoryGroup;
      Group categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.disciplinesGroup;
      Group disciplinesGroup = ViewBindings.findChildViewById(rootView, id);
      if (disciplinesGroup == null) {
        break missingId;
      }

      id = R.id.dressGroup;
      Group dressGroup = ViewBindings.findChildViewById(rootView, id);
      if (dressGroup == null) {
        break missingId;
      }

      id = R.id.ethnicityGroup;
      Group ethnicityGroup = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityGroup == null) {
        break missingId;
      }

      id = R.id.eyesGroup;
      Group eyesGroup = ViewBindings.findChildViewById(rootView, id);
      if (eyesGroup == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      Group genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.hairGroup;
      Group hairGroup = ViewBindings.findChildViewById(rootView, id);
      if (hairGroup == null) {
        break missingId;
      }

      id = R.id.heightGroup;
      Group heightGroup = ViewBindings.findChildViewById(rootView, id);
      if (heightGroup == null) {
        break missingId;
      }

      id = R.id.hipsGroup;
      Group hipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (hipsGroup == null) {
        break missingId;
      }

      id = R.id.languagesGroup;
      Group languagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (languagesGroup == null) {
        break missingId;
      }

      id = R.id.mcvSecondaryInfo;
      MaterialCardView mcvSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.shoesGroup;
      Group shoesGroup = ViewBindings.findChildViewById(rootView, id);
      if (shoesGroup == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      AppCompatTextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvAboutMeValue;
      AppCompatTextView tvAboutMeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeValue == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeValue;
      AppCompatTextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tvBust;
      AppCompatTextView tvBust = ViewBindings.findChildViewById(rootView, id);
      if (tvBust == null) {
        break missingId;
      }

      id = R.id.tvBustValue;
      AppCompatTextView tvBustValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBustValue == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      AppCompatTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvCategoriesValue;
      AppCompatTextView tvCategoriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesValue == null) {
        break missingId;
      }

      id = R.id.tvDisciplines;
      AppCompatTextView tvDisciplines = ViewBindings.findChildViewById(rootView, id);
      if (tvDisciplines == null) {
        break missingId;
      }

      id = R.id.tvDisciplinesValue;
      AppCompatTextView tvDisciplinesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisciplinesValue == null) {
        break missingId;
      }

      id = R.id.tvDress;
      AppCompatTextView tvDress = ViewBindings.findChildViewById(rootView, id);
      if (tvDress == null) {
        break missingId;
      }

      id = R.id.tvDressValue;
      AppCompatTextView tvDressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDressValue == null) {
        break missingId;
      }

      id = R.id.tvEthnicity;
      AppCompatTextView tvEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicity == null) {
        break missingId;
      }

      id = R.id.tvEthnicityValue;
      AppCompatTextView tvEthnicityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicityValue == null) {
        break missingId;
      }

      id = R.id.tvEyes;
      AppCompatTextView tvEyes = ViewBindings.findChildViewById(rootView, id);
      if (tvEyes == null) {
        break missingId;
      }

      id = R.id.tvEyesValue;
      AppCompatTextView tvEyesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEyesValue == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderValue;
      AppCompatTextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tvHair;
      AppCompatTextView tvHair = ViewBindings.findChildViewById(rootView, id);
      if (tvHair == null) {
        break missingId;
      }

      id = R.id.tvHairValue;
      AppCompatTextView tvHairValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHairValue == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightValue;
      AppCompatTextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tvHips;
      AppCompatTextView tvHips = ViewBindings.findChildViewById(rootView, id);
      if (tvHips == null) {
        break missingId;
      }

      id = R.id.tvHipsValue;
      AppCompatTextView tvHipsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHipsValue == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      AppCompatTextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tvLanguagesValue;
      AppCompatTextView tvLanguagesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguagesValue == null) {
        break missingId;
      }

      id = R.id.tvShoes;
      AppCompatTextView tvShoes = ViewBindings.findChildViewById(rootView, id);
      if (tvShoes == null) {
        break missingId;
      }

      id = R.id.tvShoesValue;
      AppCompatTextView tvShoesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShoesValue == null) {
        break missingId;
      }

      id = R.id.tvWaist;
      AppCompatTextView tvWaist = ViewBindings.findChildViewById(rootView, id);
      if (tvWaist == null) {
        break missingId;
      }

      id = R.id.tvWaistValue;
      AppCompatTextView tvWaistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistValue == null) {
        break missingId;
      }

      id = R.id.waistGroup;
      Group waistGroup = ViewBindings.findChildViewById(rootView, id);
      if (waistGroup == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded; the cast then requires the given
      // root to be a NestedScrollView, and any other view type throws ClassCastException here even
      // though all the child views were found.
      return new FragmentModelInfoBinding((NestedScrollView) rootView, aboutMeGroup, ageGroup,
          barrier4, bustGroup, categoryGroup, disciplinesGroup, dressGroup, ethnicityGroup,
          eyesGroup, genderGroup, hairGroup, heightGroup, hipsGroup, languagesGroup, mcvSecondaryInfo,
          shoesGroup, tvAboutMe, tvAboutMeValue, tvAge, tvAgeValue, tvBust, tvBustValue, tvCategories,
          tvCategoriesValue, tvDisciplines, tvDisciplinesValue, tvDress, tvDressValue, tvEthnicity,
          tvEthnicityValue, tvEyes, tvEyesValue, tvGender, tvGenderValue, tvHair, tvHairValue,
          tvHeight, tvHeightValue, tvHips, tvHipsValue, tvLanguages, tvLanguagesValue, tvShoes,
          tvShoesValue, tvWaist, tvWaistValue, waistGroup);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.alvotec.modelnow:id/tvAge", and that is the text placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a dedicated exception type, so a
    // caller that wants to catch failures from bind or inflate has to catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
