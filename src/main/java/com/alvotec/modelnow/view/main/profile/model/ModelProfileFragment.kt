/*
 * Shows the signed-in model's own profile: a header with name, avatar, badges, rating and cover
 * image, a two-tab pager, and buttons to edit, upgrade, share and open settings. onViewCreated
 * wires the action bar, pager and upgrade button, registers observers on the nav-graph-scoped
 * MyProfileViewModel, then asks it to fetch user data. Each userData emission refills the header
 * and rebinds the click handlers. The binding exists only between onCreateView and onDestroyView.
 * The openEditPage argument sends the user straight to the edit page once, on first creation.
 */
package com.alvotec.modelnow.view.main.profile.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelProfileBinding
import com.alvotec.modelnow.databinding.LayoutActionBarProfileBinding
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.useCase.network.ModelDetailsDTO
import com.alvotec.modelnow.models.useCase.network.toModelDetailsDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.shareData
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelProfile.ModelProfileViewPagerAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import java.util.Locale
import org.koin.androidx.navigation.koinNavGraphViewModel

class ModelProfileFragment : BaseFragment() {

    private var _binding: FragmentModelProfileBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so
     * callbacks must not touch it outside the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to profile_nav_graph, so every fragment in that graph, such as the edit page, shares
     * this instance and its loaded data.
     */
    private val profileViewModel by koinNavGraphViewModel<MyProfileViewModel>(R.id.profile_nav_graph)

    private val modelProfileFragmentArgs: ModelProfileFragmentArgs by navArgs()
    private val openEditPage: Boolean by lazy { modelProfileFragmentArgs.openEditPage }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null state check limits this to first creation, so a recreated fragment after
        // rotation does not push the edit page a second time.
        if (openEditPage && savedInstanceState == null) {
            findNavController().navigate(R.id.editModelProfileFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModelProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initViewPagerAndTabLayout(binding)
        initUi()
        initObservers()
        // Runs on each view creation, so the header data is requested again whenever the view is
        // rebuilt.
        profileViewModel.fetchUserData()
    }


    private fun initObservers() {
        // User data is peeked, not consumed, so it is shown again after the view is recreated
        profileViewModel.userData.observe(viewLifecycleOwner) { event ->
            event?.peekContent()?.let { setupProfile(binding, it) }
        }

        // The progress bar is shown only for the value 0 and hidden for any other value; each
        // event is acted on once.
        profileViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.progressBar.progressBar.showIf(it == 0) }
        }

        // Errors are consumed, so a recreated view does not show the same error again.
        profileViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleError(it)
            }
        }
    }

    private fun initUi() {
        // Upgrade stays hidden with no subscription or on the two top tiers named below, and is
        // shown for every other type.
        when (profileViewModel.getSubscriptionType()) {
            null -> binding.mbUpgrade.hide()
            CurrentUserPO.SubscriptionType.MEMBER_PREMIUM_PRO, CurrentUserPO.SubscriptionType.MODEL_PREMIUM_UNLIMITED ->
                binding.mbUpgrade.hide()

            else -> binding.mbUpgrade.show()
        }
    }

    private fun setupProfile(binding: FragmentModelProfileBinding, userData: CurrentUserPO) {
        when {
            // A null isModel() returns without changing anything and false matches no branch, so
            // only true fills the header.
            userData.isModel()?.equals(true) ?: return -> setupModel(
                binding,
                userData.model?.toModelDetailsDTO()
            )
        }
    }

    private fun setupModel(binding: FragmentModelProfileBinding, modelDetails: ModelDetailsDTO?) {
        binding.clRoot.show()
        with(binding) {
            tvModelName.text = modelDetails?.displayName
            tvIsPremium.showIf(profileViewModel.isPremium())
            // The label text is set only when the premium flag has made the view visible.
            if (tvIsPremium.isVisible) {
                binding.tvIsPremium.text = getString(R.string.premium_model)
            }
            sivAvatar.setImageUrl(modelDetails?.avatar?.src)
            sivPremiumUserBadge.showIf(profileViewModel.isPremium())
            tvLocation.text = modelDetails?.location
            // Only an explicit true selects the badge; null details or a null flag leave it
            // unselected.
            ivVerified.isSelected = modelDetails?.isApproved == true
            // Missing details fall back to 0.0 for the rating and, below, 0 for the count instead
            // of formatting null.
            tvRating.text = String.format(
                Locale.getDefault(),
                getString(R.string.rating),
                modelDetails?.reviewRating ?: 0.0f
            )
            tvRatingCount.text = String.format(
                Locale.getDefault(),
                getString(R.string.rating_count),
                modelDetails?.reviewCount ?: 0
            )
            tvEmail.text = modelDetails?.email
            sivCoverImage.setImageUrl(modelDetails?.coverImage?.src)
            // Only an explicit false shows the pending-approval button, so a null flag neither
            // selects the verified badge nor shows this button.
            actionBar.mbPendingApproval.showIf(modelDetails?.isApproved == false)
        }
        // Listeners are replaced on every emission, so share always uses the latest shareUrl.
        setupClicks(binding, modelDetails)
    }

    private fun setupClicks(binding: FragmentModelProfileBinding, modelDetails: ModelDetailsDTO?) {
        binding.mbEditProfile.setOnClickDebounced {
            findNavController().navigate(
                ModelProfileFragmentDirections.actionModelProfileFragmentToEditModelProfileFragment()
            )
        }

        binding.mbUpgrade.setOnClickDebounced {
            openSubscriptionView(true)
        }
        binding.mbShare.setOnClickDebounced {
            requireContext().shareData(null, modelDetails?.shareUrl)
        }
    }

    private fun initViewPagerAndTabLayout(binding: FragmentModelProfileBinding) {
        with(binding) {
            vpModelDetailsPager.adapter = ModelProfileViewPagerAdapter(this@ModelProfileFragment)

            // Titles are set only for positions 0 and 1; any further page would get an empty tab.
            TabLayoutMediator(
                tlModelDetailsTabs, vpModelDetailsPager
            ) { tab, position ->
                if (position == 0) {
                    tab.setText(R.string.photos)
                }
                if (position == 1) {
                    tab.setText(R.string.about)
                }
            }.attach()
        }
    }

    fun initActionBar(binding: LayoutActionBarProfileBinding) {
        binding.mbSettings.show()
        binding.mbSettings.setOnClickDebounced {
            findNavController().navigate(
                ModelProfileFragmentDirections.actionModelProfileFragmentToSettingsFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held while the fragment stays
        // on the back stack.
        _binding = null
    }

}
