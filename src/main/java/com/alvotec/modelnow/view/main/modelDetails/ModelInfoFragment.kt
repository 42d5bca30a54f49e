/*
 * Shows a model's profile details as labelled rows, hiding each row whose value is missing.
 * onCreateView inflates the layout binding, then onViewCreated subscribes to the activity-scoped
 * ModelDetailsViewModel. Each non-null info that the view model delivers is passed through
 * setupModel, which fills the rows. The binding is held only from onCreateView until
 * onDestroyView. The observer is tied to the view lifecycle, so values arrive only while that
 * binding is set.
 */
package com.alvotec.modelnow.view.main.modelDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alvotec.modelnow.databinding.FragmentModelInfoBinding
import com.alvotec.modelnow.models.useCase.network.ModelInfoDTO
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.viewModel.viewModels.main.ModelDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ModelInfoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, because the fragment instance can
     * outlive its view, for example on the back stack.
     */
    private var _binding: FragmentModelInfoBinding? = null

    /**
     * Throws NullPointerException if read outside that window, so read it only from view-lifecycle
     * callbacks.
     */
    private val binding get() = _binding!!

    /**
     * Koin's sharedViewModel resolves the instance scoped to the host activity, so other fragments
     * of that activity observe the same modelInfoLiveData.
     */
    private val modelDetailsViewModel: ModelDetailsViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the container is passed only so the root's layout params resolve.
        _binding = FragmentModelInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here rather than in onCreate means binding is already set when the first
        // value arrives.
        initObservers()
    }

    private fun initObservers() {
        // Using viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view gets one fresh observer instead of stacking another.
        modelDetailsViewModel.modelInfoLiveData.observe(viewLifecycleOwner, Observer {
            // peekContent hands the info to every view created for this fragment, including one
            // rebuilt from the back stack; a null skips setup, leaving the views as they were.
            it.peekContent()?.let { modelInfoDTO -> setupModel(binding, modelInfoDTO) }
        })
    }

    /**
     * Each row is shown only when its value is present, and its text is set only when the row is
     * shown. Strings and lists are hidden when null or empty, but age is hidden only when null, so
     * an age of 0 shows "0". Lists are joined with Kotlin's default ", " separator, so eyes
     * ["blue", "green"] becomes "blue, green".
     */
    private fun setupModel(
        binding: FragmentModelInfoBinding,
        modelInfo: ModelInfoDTO?
    ) {
        binding.ageGroup.showIf(modelInfo?.age != null)
        // Only this view's own visibility, as set by showIf, is checked; ancestors and window
        // attachment are not considered.
        if (binding.ageGroup.visibility == View.VISIBLE) {
            binding.tvAgeValue.text = modelInfo?.age?.toString() ?: "-"
        }

        // For example, an ethnicityName of "" makes isNullOrEmpty true, so the group gets
        // showIf(false) and tvEthnicityValue keeps whatever text it already had.
        binding.ethnicityGroup.showIf(modelInfo?.ethnicityName.isNullOrEmpty().not())
        if (binding.ethnicityGroup.visibility == View.VISIBLE) {
            binding.tvEthnicityValue.text = modelInfo?.ethnicityName ?: "-"
        }

        binding.genderGroup.showIf(modelInfo?.gender.isNullOrEmpty().not())
        if (binding.genderGroup.visibility == View.VISIBLE) {
            binding.tvGenderValue.text = modelInfo?.gender ?: "-"
        }

        binding.eyesGroup.showIf(modelInfo?.eyes.isNullOrEmpty().not())
        if (binding.eyesGroup.visibility == View.VISIBLE) {
            binding.tvEyesValue.text = modelInfo?.eyes?.joinToString() ?: "-"
        }

        binding.hairGroup.showIf(modelInfo?.hairColor.isNullOrEmpty().not())
        if (binding.hairGroup.visibility == View.VISIBLE) {
            binding.tvHairValue.text = modelInfo?.hairColor ?: "-"
        }

        binding.heightGroup.showIf(modelInfo?.beautyHeight.isNullOrEmpty().not())
        if (binding.heightGroup.visibility == View.VISIBLE) {
            binding.tvHeightValue.text = modelInfo?.beautyHeight ?: "-"
        }

        binding.bustGroup.showIf(modelInfo?.bust.isNullOrEmpty().not())
        if (binding.bustGroup.visibility == View.VISIBLE) {
            binding.tvBustValue.text = modelInfo?.bust ?: "-"
        }

        binding.waistGroup.showIf(modelInfo?.waist.isNullOrEmpty().not())
        if (binding.waistGroup.visibility == View.VISIBLE) {
            binding.tvWaistValue.text = modelInfo?.waist ?: "-"
        }

        binding.hipsGroup.showIf(modelInfo?.hips.isNullOrEmpty().not())
        if (binding.hipsGroup.visibility == View.VISIBLE) {
            binding.tvHipsValue.text = modelInfo?.hips ?: "-"
        }

        binding.dressGroup.showIf(modelInfo?.dress.isNullOrEmpty().not())
        if (binding.dressGroup.visibility == View.VISIBLE) {
            binding.tvDressValue.text = modelInfo?.dress ?: "-"
        }

        binding.shoesGroup.showIf(modelInfo?.shoes.isNullOrEmpty().not())
        if (binding.shoesGroup.visibility == View.VISIBLE) {
            binding.tvShoesValue.text = modelInfo?.shoes ?: "-"
        }

        // Categories, disciplines and languages are collections, so an empty one hides its row
        // just as null does.
        binding.categoryGroup.showIf(modelInfo?.categories.isNullOrEmpty().not())
        if (binding.categoryGroup.visibility == View.VISIBLE) {
            binding.tvCategoriesValue.text = modelInfo?.categories?.joinToString() ?: "-"
        }

        binding.disciplinesGroup.showIf(modelInfo?.disciplines.isNullOrEmpty().not())
        if (binding.disciplinesGroup.visibility == View.VISIBLE) {
            binding.tvDisciplinesValue.text = modelInfo?.disciplines?.joinToString() ?: "-"
        }

        binding.languagesGroup.showIf(modelInfo?.languages.isNullOrEmpty().not())
        if (binding.languagesGroup.visibility == View.VISIBLE) {
            binding.tvLanguagesValue.text = modelInfo?.languages?.joinToString() ?: "-"
        }

        // This is the last of the four rows that decide whether the secondary-info card is shown.
        // With only languages ["English"] present, the card still shows.
        binding.aboutMeGroup.showIf(modelInfo?.about.isNullOrEmpty().not())
        if (binding.aboutMeGroup.visibility == View.VISIBLE) {
            binding.tvAboutMeValue.text = modelInfo?.about ?: "-"
        }

        // This must run after the four groups above have had their visibility set, since it reads
        // their visibility.
        binding.mcvSecondaryInfo.showIf(
            binding.categoryGroup.visibility == View.VISIBLE ||
                    binding.disciplinesGroup.visibility == View.VISIBLE ||
                    binding.languagesGroup.visibility == View.VISIBLE ||
                    binding.aboutMeGroup.visibility == View.VISIBLE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy; the next onCreateView inflates and
        // stores a new binding.
        _binding = null
    }
}
