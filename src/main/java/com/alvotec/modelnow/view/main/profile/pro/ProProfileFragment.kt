/*
 * Shows the signed-in pro user's profile using a view model shared across the profile navigation
 * graph. When the navigation argument asks for it, creation jumps straight to the edit screen.
 * Once the view exists, the fragment sets up the action bar and upgrade button, subscribes to the
 * view model's live data and only then asks it to fetch user data. Each user-data emission fills
 * the views, while progress and error events are taken once through contentIfNotHandled. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.profile.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentProProfileBinding
import com.alvotec.modelnow.databinding.LayoutActionBarProfileBinding
import com.alvotec.modelnow.models.network.Pro
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel

class ProProfileFragment : BaseFragment() {

    private var _binding: FragmentProProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val proProfileFragmentArgs by navArgs<ProProfileFragmentArgs>()
    private val openEditPage by lazy { proProfileFragmentArgs.openEditPage }
    /**
     * Scoped to profile_nav_graph, so other screens in that graph that request it this way get the
     * same instance.
     */
    private val profileViewModel by koinNavGraphViewModel<MyProfileViewModel>(R.id.profile_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check limits the jump to the first creation, so a recreated fragment, for
        // example after rotation, does not push the edit page again.
        if (openEditPage && savedInstanceState == null) findNavController().navigate(R.id.editProProfileFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initUi()
        initObservers()
        // Called after the observers are attached, and again each time the view is recreated.
        profileViewModel.fetchUserData()
    }

    private fun initObservers() {
        profileViewModel.userData.observe(viewLifecycleOwner) { userDataEvent ->
            userDataEvent?.peekContent()?.let { setupProfile(binding, it) }
        }
        profileViewModel.progressBarState.observe(viewLifecycleOwner) { progressBarState ->
            progressBarState.contentIfNotHandled?.let {
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }
        profileViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner
        ) { errorMessage ->
            errorMessage.contentIfNotHandled?.let {
                handleError(it)
            }
        }
    }

    private fun initUi() {
        // Only the two listed subscription types hide the upgrade button; every other value shows
        // it.
        when (profileViewModel.getSubscriptionType()) {
            CurrentUserPO.SubscriptionType.MODEL_PREMIUM_UNLIMITED,
            CurrentUserPO.SubscriptionType.MEMBER_PREMIUM_PRO -> {
                binding.mbUpgrade.hide()
            }
            else -> {
                binding.mbUpgrade.show()
            }
        }
    }

    private fun setupProfile(binding: FragmentProProfileBinding, userData: CurrentUserPO) {
        // Views are filled only when isModel() returns false; true or null leaves the layout as
        // inflated, with clRoot not made visible here.
        if (userData.isModel()?.not() == true) setupPro(binding, userData.member)
    }

    private fun setupPro(binding: FragmentProProfileBinding, userData: Pro?) {
        with(binding) {
            clRoot.show()
            tvModelName.text = userData?.name
            tvModelType.text = profileViewModel.getUserType(userData?.signedUpAs)
            // A null user or null isPremium counts as not premium, so the text is semi_black.
            tvModelType.setTextColor(
                ContextCompat.getColor(
                    tvModelType.context,
                    if (userData?.isPremium == true) R.color.orange else R.color.semi_black
                )
            )
            sivAvatar.setImageUrl(userData?.avatar?.src)
            sivPremiumUserBadge.showIf(userData?.isPremium == true)
            sivCoverImage.setImageUrl(userData?.coverImage?.src)
            // A null isApproved counts as not verified, and the label text is then picked from
            // this selected state.
            tvVerified.isSelected = userData?.isApproved == true
            tvVerified.text = getString(
                if (tvVerified.isSelected) R.string.verified else R.string.not_verified
            )
            tvLocation.text = userData?.location
            tvPhoneNumber.text = userData?.mobile
            tvEmail.text = userData?.email
            tvWebAddress.text = userData?.websiteUrl
            // Shown only for a non-null, non-empty description, and the info card at the next
            // lines follows the same visibility.
            aboutMeGroup.showIf(userData?.description.isNullOrEmpty().not())
            if (aboutMeGroup.visibility == View.VISIBLE) tvAboutMeValue.text = userData?.description ?: "-"
            mcvInfo.showIf(aboutMeGroup.visibility == View.VISIBLE)
            // Needs isApproved to be exactly false, so a null value shows "not verified" without
            // the pending-approval button.
            actionBar.mbPendingApproval.showIf(userData?.isApproved == false)
            // Click listeners are set again on every user-data emission.
            setupClicks(binding)
        }
    }

    private fun setupClicks(binding: FragmentProProfileBinding) {
        with(binding) {
            mbEditProfile.setOnClickDebounced {
                findNavController().navigate(
                    ProProfileFragmentDirections.actionProProfileFragmentToEditProProfileFragment()
                )
            }
            mbUpgrade.setOnClickDebounced { openSubscriptionView(true) }
        }
    }

    fun initActionBar(binding: LayoutActionBarProfileBinding) {
        with(binding.mbSettings) {
            show()
            setOnClickDebounced {
                findNavController().navigate(
                    ProProfileFragmentDirections.actionProProfileFragmentToSettingsFragment()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released; binding must not
        // be used after this.
        _binding = null
    }
}
