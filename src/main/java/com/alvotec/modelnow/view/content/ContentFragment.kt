/*
 * Shows either privacy or terms HTML content, picked by the typePrivacy navigation argument, under
 * an action bar whose back button navigates up. onViewCreated sets up the action bar and registers
 * observers on BasicViewModel before it calls the fetch, so values posted by the fetch reach them.
 * The view binding exists only between onCreateView and onDestroyView, and _binding is cleared on
 * destroy.
 */
package com.alvotec.modelnow.view.content

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.alvotec.modelnow.databinding.FragmentContentBinding
import com.alvotec.modelnow.databinding.LayoutActionBarLogoBinding
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.BasicViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentFragment : BaseFragment() {

    private var _binding: FragmentContentBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val contentFragmentArgs: ContentFragmentArgs by navArgs()
    private val basicViewModel: BasicViewModel by viewModel()

    /**
     * Evaluated on first use, in onViewCreated, then cached for the fragment's lifetime.
     */
    private val typePrivacy by lazy {
        contentFragmentArgs.typePrivacy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initObservers()
        if (typePrivacy) {
            basicViewModel.fetchPrivacyContent()
        } else {
            basicViewModel.fetchTermsContent()
        }
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner so they stop with the view, matching the
        // binding's lifetime. Each acts only when contentIfNotHandled returns non-null.
        basicViewModel.contentLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { html ->
                binding.tvContent.text =
                    HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Without LinkMovementMethod, links in the parsed HTML would not respond to taps.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        basicViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { error -> handleError(error) }
        }
        basicViewModel.progressBarState.observe(viewLifecycleOwner) {
            // The progress bar is shown only for the value 0.
            it.contentIfNotHandled?.let { item ->
                binding.progressBar.progressBar.showIf(item == 0)
            }
        }
    }

    /**
     * The parameter shadows the fragment's binding property, so these calls act on the action bar
     * layout.
     */
    fun initActionBar(binding: LayoutActionBarLogoBinding) {
        binding.ivBackButton.show()
        binding.ivBackButton.setOnClickDebounced {
            binding.ivBackButton.findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
