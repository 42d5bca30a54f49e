/*
 * Lets the user pick one of two toggle options and then a type from a dropdown, and moves on to
 * the model or member personal-info screen. A toggle change posts an isModelSwitchValue event, and
 * its observer asks the view model for a type list. That list fills the dropdown and picks a type,
 * and the picked type enables the Next button. The onNextClicked event then chooses the
 * destination. The view binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentUserTypeSelectionBinding
import com.alvotec.modelnow.databinding.LayoutActionBarLogoBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.getSelectedItemIndex
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.UserTypeSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserTypeSelectionFragment : BaseFragment() {
    private val userTypeSelectionViewModel by viewModel<UserTypeSelectionViewModel>()

    private var _binding: FragmentUserTypeSelectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserTypeSelectionBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe LiveData and stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = userTypeSelectionViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the toggle is checked before its listener is attached, so restoring the
        // check does not clear the selected type. It is also checked before initUserTypeToggle
        // reads the selected index.
        initActionBar(binding.actionBar)
        setupObservers()
        setupExistingUserData()
        initUserTypeAdapter()
        initUserTypeToggle()
    }

    private fun setupExistingUserData() {
        // True only when sign-up data exists and its isModel is false; with no sign-up data,
        // type1 is checked.
        val isModel = userTypeSelectionViewModel.getUserSignUpPO()?.isModel == false
        binding.tgUserType.check(if (isModel) R.id.type2 else R.id.type1)
    }

    private fun initUserTypeAdapter() {
        binding.etUserType.apply {
            setOnItemClickListener { _, _, position, _ ->
                val item = adapter.getItem(position)
                // A safe cast, so an item that is not a UserType is passed as null.
                userTypeSelectionViewModel.setUserType(item as? FiltersAndConfigsPO.UserTypes.UserType)
            }
        }
    }

    private fun initUserTypeToggle() {
        // Posts the first event by hand, because restoring the check happened before any listener
        // existed. Index 0 gives true and loads that side's list.
        userTypeSelectionViewModel.isModelSwitchValue.value =
            (binding.tgUserType.getSelectedItemIndex() == 0 /*Radio id is type1*/)
                .asEvent()

        // Fires on every check change, including unchecks. Each call drops the current type and
        // posts the toggle state again, so the list is refetched.
        binding.tgUserType.addOnButtonCheckedListener { group, checkedId, isChecked ->
            userTypeSelectionViewModel.setUserType(null)
            userTypeSelectionViewModel
                .isModelSwitchValue
                .value =
                (binding.tgUserType.getSelectedItemIndex() == 0).asEvent()  /*Radio id is type1*/
        }
    }

    private fun setupObservers() {
        userTypeSelectionViewModel.isModelSwitchValue.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { isModel ->
                userTypeSelectionViewModel.getUserTypes(isModel)
            }
        }
        userTypeSelectionViewModel.userTypeList.observe(viewLifecycleOwner) {
            // Keeps an already selected type if there is one, otherwise the first entry. An empty
            // list gives null, and the field text is set to null.
            val type = userTypeSelectionViewModel.selectedUserType.value ?: it.firstOrNull()
            binding.etUserType.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    it
                )
            )
            // Passing false sets the text without filtering the dropdown.
            binding.etUserType.setText(type?.value, false)
            binding.etUserType.setListSelection(-1)
            userTypeSelectionViewModel.setUserType(type)
        }
        userTypeSelectionViewModel.selectedUserType.observe(viewLifecycleOwner) {
            // Next stays disabled while no type is selected.
            binding.fabNext.isEnabled = it != null
        }
        userTypeSelectionViewModel.onNextClicked.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { isModel ->
                if (isModel) {
                    findNavController().navigate(
                        UserTypeSelectionFragmentDirections.actionUserTypeSelectionFragmentToModelPersonalInfoFragment()
                    )
                } else {
                    findNavController().navigate(
                        UserTypeSelectionFragmentDirections.actionUserTypeSelectionFragmentToMemberPersonalInfoFragment()
                    )
                }
            }
        }
        userTypeSelectionViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { progress ->
                binding.progressBar.progressBar.showIf(progress == View.VISIBLE)
            }
        }
    }

    /**
     * The parameter shadows the fragment's binding and refers only to the action-bar layout.
     */
    fun initActionBar(binding: LayoutActionBarLogoBinding) {
        binding.ivBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        _binding = null
    }

}
