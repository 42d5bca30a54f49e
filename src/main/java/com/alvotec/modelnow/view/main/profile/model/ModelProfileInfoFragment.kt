/*
 * Displays a model's profile attributes, read-only, from user data held by a view model that the
 * whole profile navigation graph shares. onCreateView inflates the binding, and onViewCreated
 * starts observing userData. Each emission turns the user's model into a ModelInfoDTO and shows or
 * hides one row group per attribute. The binding exists only between onCreateView and
 * onDestroyView, and the observer is tied to viewLifecycleOwner, so it stops before the binding is
 * cleared.
 */
package com.alvotec.modelnow.view.main.profile.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelProfileInfoBinding
import com.alvotec.modelnow.models.useCase.network.ModelInfoDTO
import com.alvotec.modelnow.models.useCase.network.toModelInfoDto
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import org.koin.androidx.viewmodel.ext.android.koinNavGraphViewModel

class ModelProfileInfoFragment : BaseFragment() {

    private var _binding: FragmentModelProfileInfoBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    // Shared with the other screens of the profile navigation graph
    private val profileViewModel: MyProfileViewModel by koinNavGraphViewModel(R.id.profile_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentModelProfileInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        with(profileViewModel) {
            // Because the observer is bound to viewLifecycleOwner, callbacks arrive only while the
            // view exists, and observers from earlier views are removed. A null emission, or null
            // content, leaves the rows as they were.
            userData.observe(viewLifecycleOwner) { userData ->
                userData?.peekContent()?.let {
                    // A user with no model passes null, so every condition below is false and all
                    // attribute rows and the secondary card get showIf(false).
                    setupModel(binding, it.model?.toModelInfoDto())
                }
            }
        }
    }

    /**
     * Each group's condition requires a non-null, non-empty value, and the text is filled only
     * when the group ends up visible. List fields are joined with joinToString's default
     * separator, so eyes of ["Blue", "Green"] render as "Blue, Green".
     */
    private fun setupModel(binding: FragmentModelProfileInfoBinding, modelInfo: ModelInfoDTO?) {
        binding.ageGroup.showIf(modelInfo?.age != null)
        // Only the group's own visibility, as set by showIf, is checked, so hidden parents or a
        // detached view do not affect it.
        if (binding.ageGroup.visibility == View.VISIBLE) {
            binding.tvAgeValue.text = modelInfo?.age?.toString() ?: "-"
        }
        binding.ethnicityGroup.showIf(!modelInfo?.ethnicityName.isNullOrEmpty())
        if (binding.ethnicityGroup.visibility == View.VISIBLE) {
            binding.tvEthnicityValue.text = modelInfo?.ethnicityName ?: "-"
        }
        binding.genderGroup.showIf(!modelInfo?.gender.isNullOrEmpty())
        if (binding.genderGroup.visibility == View.VISIBLE) {
            binding.tvGenderValue.text = modelInfo?.gender ?: "-"
        }
        binding.eyesGroup.showIf(!modelInfo?.eyes.isNullOrEmpty())
        if (binding.eyesGroup.visibility == View.VISIBLE) {
            binding.tvEyesValue.text = modelInfo?.eyes?.joinToString() ?: "-"
        }
        binding.hairGroup.showIf(!modelInfo?.hairColor.isNullOrEmpty())
        if (binding.hairGroup.visibility == View.VISIBLE) {
            binding.tvHairValue.text = modelInfo?.hairColor ?: "-"
        }
        binding.heightGroup.showIf(!modelInfo?.beautyHeight.isNullOrEmpty())
        if (binding.heightGroup.visibility == View.VISIBLE) {
            binding.tvHeightValue.text = modelInfo?.beautyHeight ?: "-"
        }
        binding.bustGroup.showIf(!modelInfo?.bust.isNullOrEmpty())
        if (binding.bustGroup.visibility == View.VISIBLE) {
            binding.tvBustValue.text = modelInfo?.bust ?: "-"
        }
        binding.waistGroup.showIf(!modelInfo?.waist.isNullOrEmpty())
        if (binding.waistGroup.visibility == View.VISIBLE) {
            binding.tvWaistValue.text = modelInfo?.waist ?: "-"
        }
        binding.hipsGroup.showIf(!modelInfo?.hips.isNullOrEmpty())
        if (binding.hipsGroup.visibility == View.VISIBLE) {
            binding.tvHipsValue.text = modelInfo?.hips ?: "-"
        }
        binding.dressGroup.showIf(!modelInfo?.dress.isNullOrEmpty())
        if (binding.dressGroup.visibility == View.VISIBLE) {
            binding.tvDressValue.text = modelInfo?.dress ?: "-"
        }
        binding.shoesGroup.showIf(!modelInfo?.shoes.isNullOrEmpty())
        if (binding.shoesGroup.visibility == View.VISIBLE) {
            binding.tvShoesValue.text = modelInfo?.shoes ?: "-"
        }

        binding.categoryGroup.showIf(!modelInfo?.categories.isNullOrEmpty())
        if (binding.categoryGroup.visibility == View.VISIBLE) {
            binding.tvCategoriesValue.text = modelInfo?.categories?.joinToString() ?: "-"
        }
        binding.disciplinesGroup.showIf(!modelInfo?.disciplines.isNullOrEmpty())
        if (binding.disciplinesGroup.visibility == View.VISIBLE) {
            binding.tvDisciplinesValue.text = modelInfo?.disciplines?.joinToString() ?: "-"
        }
        // The languages row is hidden with no data check, whatever modelInfo holds.
        binding.languagesGroup.hide()
        binding.aboutMeGroup.showIf(!modelInfo?.about.isNullOrEmpty())
        if (binding.aboutMeGroup.visibility == View.VISIBLE) {
            binding.tvAboutMeValue.text = modelInfo?.about ?: "-"
        }

        // This must run after the four groups above have been set, because it reads their current
        // visibility. For example, if only about is non-empty, the card is still shown.
        binding.mcvSecondaryInfo.showIf(
            binding.categoryGroup.visibility == View.VISIBLE || binding.disciplinesGroup.visibility == View.VISIBLE
                    || binding.languagesGroup.visibility == View.VISIBLE || binding.aboutMeGroup.visibility == View.VISIBLE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here releases the destroyed view hierarchy while the fragment
        // itself may stay alive.
        _binding = null
    }
}
