/*
 * Drives the preferences page of the casting creation flow, where the user filters models by
 * gender, age, height and ethnicity. The view model is shared with the parent fragment.
 * onViewCreated sets up the action bar, registers control listeners and requests each option list,
 * then attaches observers. Those observers fill the controls when the lists arrive, push default
 * selections back to the view model, and turn the selected values into summary texts. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.casting.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCreateCastingPreferencesBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.CreateCastingViewModel
import kotlin.math.max
import kotlin.math.min
import org.apache.commons.text.StringEscapeUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateCastingPreferencesFragment : BaseFragment() {

    private var _binding: FragmentCreateCastingPreferencesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callers must stay within the
     * view lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Scoping to the parent fragment gives every page of the flow the same view model instance, so
     * selections made here survive page changes.
     */
    private val createCastingViewModel by sharedViewModel<CreateCastingViewModel>(
        owner = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateCastingPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        // initUi requests the lists before the observers exist; LiveData still delivers its latest
        // value once the observers attach while the view is active.
        initUi()
        setupObservers()
    }

    private fun setupObservers() {
        createCastingViewModel.gendersList.observe(viewLifecycleOwner) { genders ->
            genders ?: return@observe

            binding.gender.tgGender.apply {
                // The first button is skipped; the following buttons take the gender values in order
                children.forEachIndexed { index, view ->
                    if (index == 0) return@forEachIndexed
                    val button = view as? MaterialButton ?: return@forEachIndexed
                    button.text = genders[index.dec()].value
                }
            }

            // Every time the gender list is delivered, the selection resets to the literal "All".
            createCastingViewModel.selectGender("All")
        }

        createCastingViewModel.ethnicityList.observe(viewLifecycleOwner) { ethnicities ->
            ethnicities ?: return@observe

            binding.ethnicity.cgEthnicity.apply {
                initChipGroup(this, ethnicities)
            }
        }

        createCastingViewModel.ageList.observe(viewLifecycleOwner) { ages ->
            ages ?: return@observe
            binding.age.sliderAge.apply {
                valueFrom = 0f
                // Slider positions are indices into the age list, capped at 56; 100 ages give
                // valueTo 56, and 10 ages give 9.
                valueTo = min(56f, ages.size.minus(1).toFloat())

                // The default thumbs sit at index 4 and at index 16 clamped to valueTo; with
                // valueTo 9 this gives [4, 9].
                values = listOf(
                    max(valueFrom, valueFrom.plus(4)),
                    min(valueFrom.plus(16), valueTo)
                )
                // The default range is reported explicitly so the view model holds it even if the
                // user never moves the slider.
                createCastingViewModel.setSelectedAge(Pair(values[0], values[1]))
            }
        }

        createCastingViewModel.heightsList.observe(viewLifecycleOwner) { heights ->
            heights ?: return@observe

            binding.height.sliderHeight.apply {
                valueFrom = 0f
                valueTo = heights.size.minus(1).toFloat()
                // Height defaults to the whole range, from the first index to the last.
                values = listOf(valueFrom, valueTo)
                createCastingViewModel.setSelectedHeight(Pair(values[0], values[1]))
            }
        }

        createCastingViewModel.selectedGender.observe(viewLifecycleOwner) {
            // A null selection yields empty text, which also clears the title's selected state.
            val text = it?.let {
                getString(R.string.filter_text, it.value)
            }.orEmpty()

            binding.gender.tvGender.text = text
            binding.gender.tvGenderTitle.isSelected = text.isNotEmpty()
        }

        createCastingViewModel.selectedAges.observe(viewLifecycleOwner) {
            val text = it?.let {
                getString(
                    R.string.filter_from_to,
                    it.first?.value?.toInt()?.toString(),
                    it.second?.value?.toInt()?.toString()
                )
            }.orEmpty()

            binding.age.tvAge.text = text
            binding.age.tvAgeTitle.isSelected = text.isNotEmpty()
        }

        createCastingViewModel.selectedHeights.observe(viewLifecycleOwner) {
            val text = it?.let {
                getString(
                    R.string.filter_from_to,
                    StringEscapeUtils.unescapeHtml4(it.first?.value),
                    StringEscapeUtils.unescapeHtml4(it.second?.value)
                )
            }.orEmpty()

            binding.height.tvHeight.text = text
            binding.height.tvHeightTitle.isSelected = text.isNotEmpty()
        }

        createCastingViewModel.selectedEthnicities.observe(viewLifecycleOwner) {
            // Null and empty lists both clear the text; otherwise the values are joined with ", ".
            val text = if (it.isNullOrEmpty())
                ""
            else
                getString(R.string.filter_text, it.joinToString())

            binding.ethnicity.tvEthnicity.text = text
            binding.ethnicity.tvEthnicityTitle.isSelected = text.isNotEmpty()
        }

        createCastingViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            // Each event is handled only once, so re-observing after a view rebuild does not show
            // the same error again.
            it.contentIfNotHandled?.let(::handleError)
        }

        createCastingViewModel.progressBarState.observe(viewLifecycleOwner) {
            // The event carries a View visibility constant; only VISIBLE shows the bar, and any
            // other value hides it.
            it.contentIfNotHandled?.let { progressBarState ->
                binding.progressBar.progressBar.showIf(progressBarState == View.VISIBLE)
            }
        }
    }

    private fun initUi() {
        initExpandableLayouts()
        initGenderView()
        initAgeSlider()
        initHeightSlider()
        initEthnicityView()
        initModelInvitation()
        initFab()
    }

    private fun initModelInvitation() {
        binding.tvModelInvitation.showIf(createCastingViewModel.shouldShowInvitationText())
    }

    private fun initFab() {
        binding.fabNext.setOnClickDebounced {
            // Selected ethnicities are read from the chip group before the view model moves past
            // the PREFERENCES page.
            createCastingViewModel.collectSelectedEthnicities(binding.ethnicity.cgEthnicity)
            createCastingViewModel.onFabClicked(CreateCastingViewModel.CreateCastingPages.PREFERENCES)
        }
    }

    private fun initExpandableLayouts() {
        with(binding.gender) {
            genderExpandableContainer.view = arrow
            genderExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced {
                genderExpandableContainer.toggle(true)
            }
        }

        with(binding.age) {
            // The age section is the only one explicitly shown here.
            ageExpandableContainer.show()
            ageExpandableContainer.view = arrow
            ageExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced {
                ageExpandableContainer.toggle(true)
            }
        }

        binding.ethnicity.apply {
            ethnicityExpandableContainer.view = arrow
            ethnicityExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced {
                ethnicityExpandableContainer.toggle(true)
            }
        }

        binding.height.apply {
            heightExpandableContainer.view = arrow
            heightExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced {
                heightExpandableContainer.toggle(true)
            }
        }
    }

    private fun initGenderView() {
        binding.gender.run {
            // Uncheck events are ignored. The checked button's label is sent as the gender value,
            // so it must match a value the view model recognises.
            tgGender.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    createCastingViewModel.selectGender(group.findViewById<MaterialButton>(checkedId).text.toString())
                }
            }
        }
        createCastingViewModel.getGenders()
    }

    private fun initAgeSlider() {
        binding.age.run {
            // Every change reports both thumbs, in index space, whichever thumb moved.
            sliderAge.addOnChangeListener { _, _, _ ->
                createCastingViewModel.setSelectedAge(Pair(sliderAge.values[0], sliderAge.values[1]))
            }
        }
        createCastingViewModel.getAges()
    }

    private fun initHeightSlider() {
        binding.height.run {
            sliderHeight.addOnChangeListener { _, _, _ ->
                createCastingViewModel.setSelectedHeight(Pair(sliderHeight.values[0], sliderHeight.values[1]))
            }
        }
        createCastingViewModel.getHeights()
    }

    private fun initEthnicityView() {
        binding.ethnicity.run {
            // The chip group needs no setup of its own; chips are built when the ethnicity list is
            // observed.
            cgEthnicity.apply {
            }
        }
        // Requesting the list leads to the ethnicityList observer, which builds the chips.
        createCastingViewModel.getEthnicityList()
    }

    /**
     * Chips are inflated from a shared layout with the chip group as parent but not attached to
     * it, leaving the caller to add them.
     */
    private fun createChip(chipGroup: ChipGroup, text: String, id: String): Chip {
        return (LayoutInflater.from(context).inflate(
            R.layout.layout_chip,
            chipGroup,
            false
        ) as Chip).apply {
            this.text = text
            // The tag keeps the ethnicity key, while the visible text is its value.
            tag = id
        }
    }

    private fun initChipGroup(
        chipGroup: ChipGroup,
        list: List<FiltersAndConfigsPO.ModelFilters.Ethnicity>
    ) {
        // Removing the old chips and clearing the stored selections together keeps a re-delivered
        // list from leaving stale chips or selections.
        chipGroup.removeAllViews()
        createCastingViewModel.clearEthnicitySelections()
        list.forEach { ethnicity ->
            createChip(chipGroup, ethnicity.value, ethnicity.key).apply {
                setOnClickListener {
                    // By the time the click listener runs, isChecked already holds the toggled
                    // state, so checking adds the ethnicity and unchecking removes it.
                    if (isChecked) createCastingViewModel.addEthnicity(ethnicity) else createCastingViewModel.removeEthnicity(ethnicity)
                }
            }.also(chipGroup::addView)
        }
    }

    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.ivBackButton.setOnClickDebounced {
            // Back is sent as a one-shot event naming this page, leaving the decision of where to
            // go to observers of onBackClicked.
            createCastingViewModel.onBackClicked.value =
                CreateCastingViewModel.CreateCastingPages.PREFERENCES.asEvent()
        }
        binding.tvTitle.text = getString(R.string.create_your_casting)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps views from being held past their lifecycle; binding
        // throws if accessed afterwards.
        _binding = null
    }
}
