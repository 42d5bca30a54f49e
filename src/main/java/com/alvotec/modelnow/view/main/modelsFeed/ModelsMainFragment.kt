/*
 * Shows a three-tab models feed and, when it is opened with a model id, sends the user on to that
 * model's details. On each view creation it first stores the id argument in the shared view model
 * as an event, then sets up the action bar and the pager with its tabs, and only then reads the
 * event and navigates. The view model outlives the view, so the stored event is shared across view
 * recreations. Action bar buttons route by sign-in and premium state to notifications, the filter
 * screen, login or subscription.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelsMainBinding
import com.alvotec.modelnow.databinding.LayoutActionBarMainBinding
import com.alvotec.modelnow.models.deeplink.ModelsDeeplinkData
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedViewPagerAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModelsMainFragment : BaseFragment() {

    private var _binding: FragmentModelsMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val modelMainNavArgs: ModelsMainFragmentArgs by navArgs()

    private val modelsFeedViewModel: ModelsFeedViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModelsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseDeepLinkData()
        initActionBar(binding.actionBar)
        initUi()
        handleDeeplinkNavigation()

    }

    private fun parseDeepLinkData() {
        // The id is wrapped only when no event is stored yet, so a recreated view reuses the
        // existing event instead of creating a new one from the same argument.
        if (modelsFeedViewModel.deeplinkData == null && modelMainNavArgs.modelId != null) {
            modelsFeedViewModel.deeplinkData =
                ModelsDeeplinkData(modelId = modelMainNavArgs.modelId!!).asEvent()
        }
    }
    private fun handleDeeplinkNavigation() {
        // Navigation happens only if the event yields content and its id is neither null nor
        // empty, so an empty string argument leaves the user on the feed.
        modelsFeedViewModel.deeplinkData?.contentIfNotHandled?.let {
            if (!it.modelId.isNullOrEmpty())
                findNavController().navigate(
                    ModelsMainFragmentDirections.actionModelsMainFragmentToModelDetailsFragment(
                        it.modelId
                    )
                )
        }
    }
    
    private fun initUi() {
        initViewPagerAndTabLayout()
    }

    private fun initViewPagerAndTabLayout() {
        binding.vpModels.adapter = ModelsFeedViewPagerAdapter(this)
        // Keeps every page alive offscreen, three here if the adapter has three items, falling
        // back to 1 if no adapter is set.
        binding.vpModels.offscreenPageLimit = binding.vpModels.adapter?.itemCount ?: 1

        TabLayoutMediator(
            binding.tlModelsFeedTabs,
            binding.vpModels
        ) { tab, pos ->
            if (pos == 0) {
                tab.select()
                tab.setText(R.string.title_models)
                tab.tag = ModelsFeedViewModel.ModelDataSourceType.MODEL

            }
            if (pos == 1) {
                tab.setText(R.string.title_my_favorites)
                tab.tag = ModelsFeedViewModel.ModelDataSourceType.FAVORITE
            }
            if (pos == 2) {
                tab.setText(R.string.title_loved)
                tab.tag = ModelsFeedViewModel.ModelDataSourceType.LOVED
            }
        }.attach()
    }


    /**
     * Both buttons are debounced; the filter needs the user to be signed in and premium, checked
     * in that order, so a signed-out user sees login, not subscription.
     */
    fun initActionBar(binding: LayoutActionBarMainBinding) {
        binding.ivBackButton.hide()
        binding.ivRing.setOnClickDebounced {
            if (modelsFeedViewModel.isUserSignedIn()) {
                val action = MainNavGraphDirections.toNotificationDialog()
                findNavController().navigate(action)
            } else {
                openLoginView(true)
            }
        }

        binding.ivFilter.setOnClickDebounced {
            if (modelsFeedViewModel.isUserSignedIn()) {
                if (modelsFeedViewModel.isPremium()) {
                    val action =
                        ModelsMainFragmentDirections.actionModelsMainFragmentToModelsFeedFilterFragment()
                    findNavController().navigate(action)
                } else {
                    openSubscriptionView(true)
                }
            } else {
                openLoginView(true)
            }
        }
    }

    /**
     * Scrolls the pager with animation; the tab strip follows through the mediator.
     */
    fun selectTab(index: Int) {
        binding.vpModels.setCurrentItem(index, true)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
