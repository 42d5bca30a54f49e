/*
 * Runs the castings screen: a tabbed pager of casting lists under an action bar whose bell, filter
 * and add buttons lead to notifications, the filter, casting creation, login or subscription,
 * depending on sign-in and premium state. onViewCreated runs in a fixed order. The navigation
 * arguments are stored once in the view model as an event, then the action bar and pager are
 * built, and only then is the event read. Whichever tab is selected decides which action-bar
 * buttons are visible, both at first layout and on every later tab change.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCastingsMainBinding
import com.alvotec.modelnow.databinding.LayoutActionBarCastingBinding
import com.alvotec.modelnow.models.deeplink.CastingDeeplinkData
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingFeed.CastingFeedViewPagerAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CastingsMainFragment : BaseFragment() {
    private var _binding: FragmentCastingsMainBinding? = null

    private val castingsMainNavArgs by navArgs<CastingsMainFragmentArgs>()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private val castingFeedViewModel by viewModel<CastingsFeedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCastingsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is read only after initUi, because selectTab needs the pager adapter already
        // set.
        parseDeepLinkData()
        initActionBar(binding.actionBar)
        initUi(binding, castingFeedViewModel.isModel())
        handleDeeplinkNavigation()
    }

    private fun parseDeepLinkData() {
        // The null check keeps an existing event when only the view is recreated, so the same
        // arguments are not wrapped again into a new event.
        if(castingFeedViewModel.deeplinkData == null){
            castingFeedViewModel.deeplinkData = CastingDeeplinkData(castingsMainNavArgs.castingId, castingsMainNavArgs.selectMyCastingsTab).asEvent()
        }
    }

    private fun handleDeeplinkNavigation(){
        // When contentIfNotHandled yields null, nothing happens. Otherwise both steps can run for
        // one event: navigating to the casting details and switching to the second tab.
        castingFeedViewModel.deeplinkData?.contentIfNotHandled?.let { data ->
            if(!data.castingId.isNullOrEmpty()){
                findNavController().navigate(
                    CastingsMainFragmentDirections.actionGlobalCastingDetailsFragment(data.castingId)
                )
            }
            if(data.selectMyCastingTab){
                // Index 1 is the second page, labelled my castings in the tab setup.
                selectTab(1)

            }
        }
    }

    private fun initUi(binding: FragmentCastingsMainBinding, isModel: Boolean?) {
        initViewPagerAndTabLayout(binding, isModel)
    }

    fun selectTab(tabIndex: Int){
        binding.vpCasting.setCurrentItem(tabIndex, true)
    }

    private fun initViewPagerAndTabLayout(binding: FragmentCastingsMainBinding, isModel: Boolean?) {
        binding.vpCasting.adapter = CastingFeedViewPagerAdapter(this@CastingsMainFragment, isModel)
        // Sets the offscreen limit to the adapter's item count, so every page is kept alive rather
        // than recreated on swipe.
        binding.vpCasting.offscreenPageLimit = binding.vpCasting.adapter?.itemCount ?: 1

        TabLayoutMediator(
            binding.tlCastingFeedTabs,
            binding.vpCasting
        ) { tab, position ->
            if (position == 0) {
                // Selecting the first tab inside the configuration makes the isSelected check
                // below run updateActionBar for it. The listener added after attach would not see
                // this first selection.
                tab.select()
                tab.setText(R.string.all_castings)
                tab.tag = CastingsFeedViewModel.CastingsDataSourceType.CASTINGS
            }

            if (position == 1) {
                // Both branches use the same label and differ only in the tag. A null isModel
                // falls to the else branch, giving MY_CREATED_CASTINGS.
                if (isModel == true) {
                    tab.setText(R.string.my_castings)
                    tab.tag = CastingsFeedViewModel.CastingsDataSourceType.MY_APPLIED_CASTINGS
                } else {
                    tab.setText(R.string.my_castings)
                    tab.tag = CastingsFeedViewModel.CastingsDataSourceType.MY_CREATED_CASTINGS
                }
            }

            // Sets the initial action-bar state while tabs are built, because the selection
            // listener is not registered yet.
            if(tab.isSelected){
                (tab.tag as? CastingsFeedViewModel.CastingsDataSourceType)?.let { selectedType ->
                    updateActionBar(isModel, selectedType)
                }
            }
        }.attach()

        // Every later tab change re-applies button visibility from the tab's tag. A tab without a
        // data-source tag leaves the bar unchanged.
        binding.tlCastingFeedTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? CastingsFeedViewModel.CastingsDataSourceType)?.let { selectedType ->
                    updateActionBar(isModel, selectedType)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                /*ignore*/
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {/*ignore*/
            }
        })
    }

    private fun initActionBar(binding: LayoutActionBarCastingBinding){
        binding.ivBackButton.hide()

        binding.ivRing.setOnClickDebounced {
            if(castingFeedViewModel.isUserSignedIn()){
                findNavController().navigate(
                    MainNavGraphDirections.toNotificationDialog()
                )
            } else{
                openLoginView(true)
            }
        }

        binding.tvTitle.setText(R.string.castings)

        // Access is checked in order: signed-out users go to login, signed-in non-premium users go
        // to subscription, and only premium users reach the filter.
        binding.ivFilter.setOnClickDebounced {
            if(castingFeedViewModel.isUserSignedIn()){
                if(castingFeedViewModel.isPremium()){
                    findNavController().navigate(
                        CastingsMainFragmentDirections.actionCastingMainFragmentToCastingsFeedFilterFragment()
                    )
                }else{
                    openSubscriptionView(true)
                }
            } else{
                openLoginView(true)
            }
        }

        // Only an explicit false counts as company; a null isModel hides the add button.
        val isCompany = castingFeedViewModel.isModel() == false
        binding.ivAdd.showIf(isCompany)

        binding.ivAdd.setOnClickDebounced {
            if(castingFeedViewModel.isUserSignedIn()){
                findNavController().navigate(
                    CastingsMainFragmentDirections.actionCastingMainFragmentToCreateCastingFragment()
                )
            } else{
                openLoginView(true)
            }
        }
    }

    private fun updateActionBar(
        isModel: Boolean?,
        selectedCastingsType: CastingsFeedViewModel.CastingsDataSourceType
    ){
        // CASTINGS shows the filter; both personal lists hide it. Add is shown only for non-models
        // on CASTINGS and MY_CREATED_CASTINGS and is always hidden on MY_APPLIED_CASTINGS.
        when(selectedCastingsType) {
            CastingsFeedViewModel.CastingsDataSourceType.MY_CREATED_CASTINGS -> {
                binding.actionBar.ivFilter.hide()
                binding.actionBar.ivAdd.showIf(isModel == false)
            }
            CastingsFeedViewModel.CastingsDataSourceType.MY_APPLIED_CASTINGS -> {
                binding.actionBar.ivFilter.hide()
                binding.actionBar.ivAdd.hide()
            }
            CastingsFeedViewModel.CastingsDataSourceType.CASTINGS -> {
                binding.actionBar.ivFilter.show()
                binding.actionBar.ivAdd.showIf(isModel == false)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }
}
