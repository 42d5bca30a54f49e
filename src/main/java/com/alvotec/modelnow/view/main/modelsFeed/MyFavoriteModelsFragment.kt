/*
 * Shows the signed-in user's favorite models in a two-column staggered grid, with separate layouts
 * for the signed-out and empty states. onViewCreated sets up the sign-in layout, the list adapter,
 * the LiveData observers and the empty view in that order, then requests the first page only when
 * the user is signed in. List updates from the view model go straight into the adapter, while
 * error, progress and emptiness events are read through contentIfNotHandled so each is acted on
 * once. The binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentMyFavoriteModelsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarMainBinding
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFavoriteModelsFragment : BaseFragment() {

    private var _binding: FragmentMyFavoriteModelsBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so only
     * view-lifecycle code may call it.
     */
    private val binding get() = _binding!!

    private val modelsFeedViewModel: ModelsFeedViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyFavoriteModelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNotLoggedInView(modelsFeedViewModel.isUserSignedIn())
        initModelFeed()
        initObservers()
        initEmptyView()
        // Signed-out users trigger no fetch; the layout from initNotLoggedInView is shown instead.
        if (modelsFeedViewModel.isUserSignedIn()) {
            fetchFavorites()
        }
    }

    private fun initEmptyView() = with(binding.emptyContentLayout) {
        root.apply {
            // peekContent reads the current state without consuming the event, so the observer
            // below can still handle it; a null value leaves the empty view hidden.
            isVisible = modelsFeedViewModel.isFavoriteModelsListEmpty.value?.peekContent() == true
        }
        emptyContentTitleText.apply {
            isVisible = true
            text = getString(com.alvotec.modelnow.R.string.my_favorite_models_no_content_title_text)
        }
        emptyContentText.text = getString(com.alvotec.modelnow.R.string.my_favorite_models_no_content_text)
        emptyContentButton.apply {
            icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_search, null)
            text = getString(com.alvotec.modelnow.R.string.my_favorite_models_no_content_button_text)
            setOnClickDebounced {
                // Switch the parent fragment to its first tab
                (parentFragment as? ModelsMainFragment)?.selectTab(0)
            }
        }
    }

    private fun initNotLoggedInView(isUserSignedIn: Boolean) = with(binding.notLoggedInLayout) {
        if (isUserSignedIn) {
            root.isVisible = false
            // Clears any earlier listener so the hidden button has no action.
            noLoginLoginButton.setOnClickListener(null)
        } else {
            root.isVisible = true

            noLoginLoginButton.setOnClickDebounced {
                findNavController().navigate(MainNavGraphDirections.actionGlobalAuthNavGraph())
            }
        }
    }

    private fun fetchFavorites() {
        // Requests page 1 and starts paging; results arrive later through myFavoritesList.
        modelsFeedViewModel.fetchFavoriteModelsAndInitPaging(1, null)
    }

    private fun initObservers() {
        modelsFeedViewModel.myFavoritesList.observe(viewLifecycleOwner) { favorites ->
            val modelsFeedAdapter = binding.rvFavoriteModelsFeed.adapter as ModelsFeedAdapter
            modelsFeedAdapter.submitList(favorites)
        }

        modelsFeedViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                handleError(it)
            }
        }

        modelsFeedViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // Only an exact View.VISIBLE shows the bar; any other value passes false to
                // showIf.
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }

        modelsFeedViewModel.isFavoriteModelsListEmpty.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                val emptyContentButton = binding.emptyContentLayout.root
                emptyContentButton.isVisible = it
            }
        }
    }

    private fun initModelFeed() {
        binding.rvFavoriteModelsFeed.apply {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = ModelsFeedAdapter().apply {
                setOnItemClickedListener { dto ->
                    dto?.let {
                        findNavController().navigate(
                            ModelsMainFragmentDirections.actionModelsMainFragmentToModelDetailsFragment(
                                it.id
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Works on an action bar binding passed in by the caller, not on this fragment's own layout:
     * it hides the back button, opens the notification dialog from the ring icon and the feed
     * filter screen from the filter icon.
     */
    fun initActionBar(binding: LayoutActionBarMainBinding) {
        binding.ivBackButton.hide()

        binding.ivRing.setOnClickDebounced {
            findNavController().navigate(MainNavGraphDirections.toNotificationDialog())
        }

        binding.ivFilter.setOnClickDebounced {

            findNavController().navigate(ModelsMainFragmentDirections.actionModelsMainFragmentToModelsFeedFilterFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference to the destroyed view so the fragment does not keep it alive; the
        // binding accessor throws from here on.
        _binding = null
    }
}
