/*
 * Acts as the entry screen of the profile section. It logs a screen view and stores the
 * openEditPage navigation argument once in the profile view model, which outlives the view. It
 * then either shows a login prompt or sends a signed-in user straight on to the model or pro
 * profile screen. The edit flag is handed on through getContentIfNotHandled, so it depends on
 * whether that event still yields content.
 */
package com.alvotec.modelnow.view.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvotec.modelnow.databinding.FragmentMainProfileBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.deeplink.ProfileDeeplinkData
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainProfileFragment : BaseFragment() {

    private var _binding: FragmentMainProfileBinding? = null

    private val mainProfileFragmentArgs: MainProfileFragmentArgs by navArgs()
    /**
     * The accessor is valid only between onCreateView and onDestroyView; outside that window it
     * throws.
     */
    private val binding get() = _binding!!

    private val userProfileViewModel: MyProfileViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        _binding = FragmentMainProfileBinding.inflate(inflater, container, false)

        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.PROFILE)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parseDeepLinkData()

        // Called in both states, so that for a signed-in user the prompt is hidden and its click
        // listener removed.
        initNotLoggedInView(userProfileViewModel.isSignedIn())

        if (userProfileViewModel.isSignedIn()) {
            //Goto Edit Profile with deep link data
            if (userProfileViewModel.isModel() == true)
                // When getContentIfNotHandled gives null, the safe-call chain compares null with
                // true, so the destination receives false and the edit page is not requested.
                findNavController().navigate(MainProfileFragmentDirections.actionMainProfileFragmentToModelProfileFragment(userProfileViewModel.deeplinkData?.getContentIfNotHandled()?.openEditPage == true))
            else
                findNavController().navigate(MainProfileFragmentDirections.actionMainProfileFragmentToProProfileFragment(userProfileViewModel.deeplinkData?.getContentIfNotHandled()?.openEditPage == true))
        }
    }

    private fun parseDeepLinkData() {
        // Later view creations keep the stored event rather than wrapping the navigation argument
        // again.
        if (userProfileViewModel.deeplinkData == null) { //Fetch deeplink data only first time
            userProfileViewModel.deeplinkData =
                ProfileDeeplinkData(mainProfileFragmentArgs.openEditPage).asEvent()
        }
    }

    private fun initNotLoggedInView(isSignIn: Boolean) {
        with(binding.notLoggedInLayout) {
            if (isSignIn) {
                root.isVisible = false
                noLoginLoginButton.setOnClickListener(null)
            } else {
                root.isVisible = true
                noLoginLoginButton.setOnClickDebounced {
                    openLoginView(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself
        // lives on, for example on the back stack.
        _binding = null
    }

}
