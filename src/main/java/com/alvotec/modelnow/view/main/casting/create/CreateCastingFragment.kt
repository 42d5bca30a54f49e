/*
 * Runs a three-page casting-creation wizard in a ViewPager, where each page is a fragment and the
 * pages share one CreateCastingViewModel. On view creation the fragment registers its observers
 * and asks the view model for configurations. It builds the pager only after the configurations
 * event arrives. From then on, page changes come from view-model events that carry the current
 * page, and the last page publishes the casting held in newCastingObject. The system back button
 * also steps back one page, or leaves the screen from the first one.
 */
package com.alvotec.modelnow.view.main.casting.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvotec.modelnow.databinding.FragmentCreateCastingBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.viewModel.viewModels.main.CreateCastingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateCastingFragment : BaseFragment() {
    private var _binding: FragmentCreateCastingBinding? = null
    /**
     * Throws unless read between onCreateView and onDestroyView. Every observer uses
     * viewLifecycleOwner, so none of them fires after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private val createCastingFragmentArgs: CreateCastingFragmentArgs by navArgs()
    private val createCastingViewModel: CreateCastingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.CASTING_CREATION)
        _binding = FragmentCreateCastingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnBackPressDispatcher()
        // Observers are registered before the configuration fetch is started, so the
        // pager-building observer is already in place when the fetch is requested.
        setupObservers()
        createCastingViewModel.getConfigurations()
        // Only a non-null argument is copied, so without one the casting object keeps whatever
        // modelId it already holds.
        createCastingFragmentArgs.modelId?.let {
            createCastingViewModel.newCastingObject.modelId = it
        }
    }

    private fun initOnBackPressDispatcher() {
        // The callback is tied to the view lifecycle and goes away with the view. For example, on
        // page 2 a back press shows page 1.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (binding.vpCreateCasting.currentItem > 0) {
                binding.vpCreateCasting.currentItem -= 1
            } else {
                // Disabling and removing the callback first makes navigateUp leave the screen
                // instead of routing the back press into this handler again.
                isEnabled = false
                remove()
                findNavController().navigateUp()
            }
        }
    }

    private fun setupObservers() {
        createCastingViewModel.configsPOFetched.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                initUi(binding)
            }
        }

        createCastingViewModel.castingPublished.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { castingPo ->
                castingPo.message?.let { message ->
                    alertSuccess("", message)
                    // The 2000 ms delay keeps the success alert visible before leaving. Without a
                    // message, the elif branch navigates up at once.
                    lifecycleScope.launch {
                        delay(2000)
                        findNavController().navigateUp()
                    }
                } ?: findNavController().navigateUp()
            }
        }

        createCastingViewModel.onFabClicked.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { screen ->
                when(screen) {
                    // INFO and PREFERENCES each move one page forward, and IMAGES, the last page,
                    // publishes instead of moving.
                    CreateCastingViewModel.CreateCastingPages.INFO -> navigateToNext()
                    CreateCastingViewModel.CreateCastingPages.PREFERENCES -> navigateToNext()
                    CreateCastingViewModel.CreateCastingPages.IMAGES -> publishCasting()
                }
            }
        }

        createCastingViewModel.onBackClicked.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { screen ->
                when(screen) {
                    CreateCastingViewModel.CreateCastingPages.INFO -> findNavController().navigateUp()
                    CreateCastingViewModel.CreateCastingPages.PREFERENCES -> navigateToPrevious()
                    CreateCastingViewModel.CreateCastingPages.IMAGES -> navigateToPrevious()
                }
            }
        }

        // Passes true only for View.VISIBLE, and false for any other visibility value.
        createCastingViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { visibility ->
                binding.progressBar.progressBar.showIf(visibility == View.VISIBLE)
            }
        }
    }

    private fun publishCasting() {
        createCastingViewModel.publishCasting(createCastingViewModel.newCastingObject)
    }

    private fun navigateToPrevious() {
        binding.vpCreateCasting.currentItem -= 1
    }

    private fun navigateToNext() {
        binding.vpCreateCasting.currentItem += 1
    }

    private fun initUi(binding: FragmentCreateCastingBinding) {
        initViewPager(binding)
    }

    private fun initViewPager(binding: FragmentCreateCastingBinding) {
        binding.vpCreateCasting.apply {
            adapter = CreateCastingViewPagerAdapter(this@CreateCastingFragment)
            // Keeps every page offscreen so none is recreated and their entered data survives
            // moving between pages. With swiping off, pages change only through these events and
            // the back press.
            offscreenPageLimit = (adapter as CreateCastingViewPagerAdapter).fragments.size
            isUserInputEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
