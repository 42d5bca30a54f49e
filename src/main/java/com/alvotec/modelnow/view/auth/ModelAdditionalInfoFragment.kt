/*
 * Collects a new model's gender, ethnicity, birth date and height, pushing each choice into
 * ModelAdditionalInfoViewModel and re-running its validateData whenever one of them changes.
 * onViewCreated wires the action bar and observers first, then asks the view model to load
 * genders, ethnicities and heights, and then attaches the input listeners. The isDataValid state
 * enables the next button, a signUpResult triggers fetchUserData, and a userData event navigates
 * to the profile picture step. The binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelAdditionalInfoBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.extentions.isNull
import com.alvotec.modelnow.utils.extentions.pickedDayToLocalDate
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.utcDayMillis
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class ModelAdditionalInfoFragment : BaseFragment() {

    private var _binding: FragmentModelAdditionalInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view access must stay inside
     * the view lifecycle.
     */
    private val binding get() = _binding!!
    private val modelAdditionalInfoViewModel: ModelAdditionalInfoViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentModelAdditionalInfoBinding.inflate(inflater, container, false)
        // Lets the layout's data-binding expressions observe the view model's LiveData for as long
        // as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = modelAdditionalInfoViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        setupObservers()
        modelAdditionalInfoViewModel.getGenders()
        modelAdditionalInfoViewModel.fetchEthnicityList()
        modelAdditionalInfoViewModel.getHeights()

        initUserTypeAdapter()
        initGenderToggleGroup()
        initDateOfBirthPicker()
        initHeightSlider()
    }

    private fun initUserTypeAdapter() {
        binding.etEthnicity.apply {
            // The item comes from the adapter installed by the ethnicityList observer; the safe
            // cast passes null for anything that is not an Ethnicity.
            setOnItemClickListener { _, _, position, _ ->
                modelAdditionalInfoViewModel.setEthnicity(adapter.getItem(position) as? FiltersAndConfigsPO.ModelFilters.Ethnicity)
            }
        }
    }

    private fun initGenderToggleGroup() {
        // Only check events are forwarded, and the button's label text becomes the selected gender
        // value.
        binding.tgGender.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) modelAdditionalInfoViewModel.selectGender(group.findViewById<MaterialButton>(checkedId).text.toString())
        }

        modelAdditionalInfoViewModel.gendersList.observe(viewLifecycleOwner) { genderList ->
            genderList?.let {
                // Buttons are labelled in child order, so genderList needs at least as many
                // entries as the group has child views.
                binding.tgGender.children.forEachIndexed { index, view ->
                    (view as? MaterialButton)?.text = genderList[index].value
                    // The first entry is preselected in the view model only; no button is checked
                    // here.
                    if (index == 0) {
                        modelAdditionalInfoViewModel.selectGender(genderList[index].value)
                    }
                }
            }
        }
    }

    private fun initHeightSlider() {
        // The slider value is an index into heightsList, so a value of 3.0 selects heights[3].
        binding.sliderHeight.addOnChangeListener { _, valueIndex, _ ->
            modelAdditionalInfoViewModel.heightsList.value?.let {
                modelAdditionalInfoViewModel.setSelectedHeight(
                    it[valueIndex.toInt()]
                )
            }
        }
    }

    private fun initDateOfBirthPicker() {
        binding.ilDateOfBirth.setEndIconOnClickListener {
            openMaterialDatePicker()
        }
    }

    private fun openMaterialDatePicker() {
        // The latest selectable birth date lies 14 years back from today
        val calendar = Calendar.getInstance()
        // Moves the calendar back 14 years from now; this instant becomes the latest selectable
        // day.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 14)
        // The picker opens on the previously chosen date if there is one, otherwise on the
        // 14-years-back limit.
        val latestDate = if (modelAdditionalInfoViewModel.selectedDate.isNull())
            calendar.timeInMillis
        else
            modelAdditionalInfoViewModel.selectedDate.value?.utcDayMillis() ?: calendar.timeInMillis

        // setEnd caps selectable days at the limit, while setOpenAt only decides which month is
        // shown first.
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setOpenAt(latestDate)
                .setEnd(calendar.timeInMillis)
                .build()

        val picker =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder)
                .setSelection(latestDate)
                .build()
        // The picked UTC day timestamp is turned into a date before it is stored.
        picker.addOnPositiveButtonClickListener { selectionTimestamp ->
            modelAdditionalInfoViewModel.setSelectedDate(selectionTimestamp.pickedDayToLocalDate())
        }
        picker.show(parentFragmentManager, null)
    }


    private fun setupObservers() {

        modelAdditionalInfoViewModel.ethnicityList.observe(viewLifecycleOwner) {
            (binding.etEthnicity).apply {
                setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        it
                    )
                )
                // Clears any previous text, then clears it again without filtering, so the
                // dropdown is not narrowed by stale input.
                setText(null)
                setText(null, false)
                setListSelection(-1)
            }
            // Resets the stored choice, because a previously chosen item may not exist in the new
            // list.
            modelAdditionalInfoViewModel.setEthnicity(null)
        }


        modelAdditionalInfoViewModel.heightsList.observe(viewLifecycleOwner) { heights ->
            if (!heights.isNullOrEmpty() && heights.size > 1) {
                binding.sliderHeight.valueTo = (heights.size - 1).toFloat()
                binding.sliderHeight.value = ((heights.size - 1) / 2).toFloat()
            }

        }

        // The height value is rendered as HTML, and a null height shows empty text.
        modelAdditionalInfoViewModel.selectedHeight.observe(viewLifecycleOwner) { height ->
            binding.tvHeightValue.text = HtmlCompat.fromHtml(
                height?.value ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            modelAdditionalInfoViewModel.validateData()
        }

        modelAdditionalInfoViewModel.selectedEthnicity.observe(viewLifecycleOwner) {
            modelAdditionalInfoViewModel.validateData()
        }

        modelAdditionalInfoViewModel.selectedDate.observe(viewLifecycleOwner) {
            // Formats the date with the device's default locale and date style.
            binding.etDateOfBirth.setText(
                SimpleDateFormat.getDateInstance().format(it)
            )

            modelAdditionalInfoViewModel.validateData()
        }

        modelAdditionalInfoViewModel.selectedGender.observe(viewLifecycleOwner) {
            modelAdditionalInfoViewModel.validateData()
        }

        modelAdditionalInfoViewModel.notificationAccountSwitch.observe(viewLifecycleOwner) {
            modelAdditionalInfoViewModel.validateData()
        }

        // Each event is consumed once. If it carries a message, a success alert is shown and user
        // data is fetched 2 seconds later; otherwise the fetch happens at once.
        modelAdditionalInfoViewModel.signUpResult.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also {
                it.message?.let { message ->
                    alertSuccess("", message)
                    // Uses the fragment's lifecycleScope rather than the view's, so the delayed
                    // fetch survives the view being destroyed.
                    this.lifecycleScope.launch {
                        delay(2000)
                        modelAdditionalInfoViewModel.fetchUserData()
                    }
                } ?: modelAdditionalInfoViewModel.fetchUserData()
            }
        }

        modelAdditionalInfoViewModel.isDataValid.observe(viewLifecycleOwner) {
            // A null validity value counts as invalid.
            binding.fabNext.isEnabled = it == true
        }

        modelAdditionalInfoViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also {
                // The progress bar is visible only when the emitted state equals 0.
                binding.progressBar.progressBar.showIf(it == 0)
            }
        }
        modelAdditionalInfoViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also {
                handleError(it)
            }
        }

        // Navigation runs once per userData event, so a redelivered event does not navigate again.
        modelAdditionalInfoViewModel.userData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.also {
                findNavController().navigate(ModelAdditionalInfoFragmentDirections.actionModelAdditionalInfoFragmentToUploadProfilePicFragment())
            }
        }
    }

    /**
     * The parameter shadows the fragment's binding property, so only the action bar views are
     * touched here.
     */
    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.ivBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }
        binding.tvTitle.setText(R.string.model_information)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not outlive the destroyed view hierarchy.
        _binding = null
    }
}
