/*
 * Shows the signed-in user's loved models in a two-column staggered grid, driven by LiveData from
 * ModelsFeedViewModel. Setup in onViewCreated builds the signed-out overlay, the grid and its
 * adapter, the observers and the empty state, then requests page 1 only when the user is signed
 * in. Observers push each new list into the adapter and toggle the progress bar and empty layout,
 * while error, progress and empty events are consumed once through contentIfNotHandled. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentLovedModelsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarMainBinding
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyLovedModelsFragment : BaseFragment() {

    private var _binding: FragmentLovedModelsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val modelsFeedViewModel: ModelsFeedViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLovedModelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNotLoggedInView(modelsFeedViewModel.isUserSignedIn())
        // Must run before any list update reaches the observer, because that observer casts the
        // RecyclerView's adapter to ModelsFeedAdapter.
        initModelFeed()
        initObservers()
        initEmptyView()
        // Signed-out users get only the overlay and no loved-models request.
        if (modelsFeedViewModel.isUserSignedIn()) {
            fetchLovedModels()
        }
    }

    private fun initEmptyView() = with(binding) {
        val view = emptyContentLayout.apply {
            root.visibility =
                if (modelsFeedViewModel.isLovedModelsListEmpty.value?.peekContent() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            emptyContentText.text = getString(R.string.loved_models_no_content_text)
            emptyContentButton.apply {
                icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_search, null)
                text = getString(R.string.loved_models_no_content_button_text)
                setOnClickDebounced {
                    (parentFragment as? ModelsMainFragment)?.selectTab(0)
                }
            }
        }
        // The with block evaluates to this button.
        return@with view.emptyContentButton
    }

    private fun initNotLoggedInView(signedIn: Boolean) = with(binding) {
        val view = notLoggedInLayout
        if (signedIn) {
            view.root.visibility = View.GONE
            // Clears the listener so a signed-in user's hidden button keeps no navigation action.
            view.noLoginLoginButton.setOnClickListener(null)
        } else {
            view.root.visibility = View.VISIBLE
            view.noLoginLoginButton.setOnClickDebounced {
                findNavController().navigate(MainNavGraphDirections.actionGlobalAuthNavGraph())
            }
        }
    }

    private fun fetchLovedModels() {
        // Paging starts from page 1.
        modelsFeedViewModel.fetchLovedModelsAndInitPaging(1)
    }

    private fun initObservers() {
        modelsFeedViewModel.myLovedModelsList.observe(viewLifecycleOwner) { list ->
            with(binding) {
                // Throws ClassCastException if the adapter is anything other than
                // ModelsFeedAdapter.
                val adapter = rvLovedModelsFeed.adapter as ModelsFeedAdapter
                adapter.submitList(list)
            }
        }
        modelsFeedViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { error ->
            error.contentIfNotHandled?.let {
                handleError(it)
            }
        }
        modelsFeedViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { state ->
                binding.progressBar.progressBar.showIf(state == View.VISIBLE)
            }
        }
        modelsFeedViewModel.isLovedModelsListEmpty.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { isEmpty ->
                with(binding) {
                    emptyContentLayout.root.visibility =
                        if (isEmpty) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun initModelFeed() = with(binding.rvLovedModelsFeed) {
        // Two columns, scrolling vertically.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val adapter = ModelsFeedAdapter()
        adapter.setOnItemClickedListener {
            // Null items are ignored, and the action comes from ModelsMainFragmentDirections, so
            // it resolves only while the current destination defines it.
            it?.let { dto ->
                findNavController().navigate(
                    ModelsMainFragmentDirections.actionModelsMainFragmentToModelDetailsFragment(
                        dto.id
                    )
                )
            }
        }
        // this@with targets the RecyclerView's adapter property rather than the local adapter
        // value.
        this@with.adapter = adapter
    }

    /**
     * Wires an action bar binding supplied by the caller: hides the back button and sends the ring
     * and filter icons to their destinations.
     */
    fun initActionBar(binding: LayoutActionBarMainBinding) = with(binding) {
        ivBackButton.hide()
        ivRing.setOnClickDebounced {
            findNavController().navigate(MainNavGraphDirections.toNotificationDialog())
        }
        ivFilter.setOnClickDebounced {
            findNavController().navigate(
                ModelsMainFragmentDirections.actionModelsMainFragmentToModelsFeedFilterFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }
}
