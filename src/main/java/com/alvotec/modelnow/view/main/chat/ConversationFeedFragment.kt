/*
 * Shows the conversation feed screen: a list fed by ConversationViewModel LiveData into a
 * ConversationFeedAdapter, plus overlays for signed-out users, loading and empty results.
 * onViewCreated fixes the setup order: store the deep link in the view model, build the views and
 * observers, fetch the first page only when signed in, then act on the deep link once. The view
 * model holds the deep link, list, error, progress and empty-state events, so they outlive each
 * view. The binding is shared by all view code and exists only between onCreateView and
 * onDestroyView.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentConversationFeedBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.deeplink.ConversationDeeplinkData
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.chat.ConversationFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ConversationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationFeedFragment : BaseFragment() {

    /**
     * Throws if read outside the onCreateView to onDestroyView window, so only view-lifecycle code
     * may use it.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentConversationFeedBinding? = null
    private val conversationViewModel by viewModel<ConversationViewModel>()
    private val conversationMainNavArgs: ConversationFeedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.CONVERSATION)

        _binding = FragmentConversationFeedBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before handleDeeplinkNavigation, which consumes the event this stores.
        parseDeepLinkData()
        initNotLoggedInView(conversationViewModel.isUserSignedIn())
        initActionBar()
        initObservers()
        // Observers first receive values once the view lifecycle is started, after onViewCreated
        // returns, so the adapter the feed observer casts is already set here.
        initConversationFeedRv()
        initEmptyView()
        // Signed-out users get no fetch; the not-logged-in overlay covers the screen instead.
        if (conversationViewModel.isUserSignedIn())
            fetchConversation()
        handleDeeplinkNavigation()
    }

    private fun parseDeepLinkData() {
        // Only the first view creation stores the event. For example, threadId "abc" opens the
        // details screen once, and after returning, the recreated view finds the handled event and
        // does not navigate again.
        if (conversationViewModel.deeplinkData == null)
            conversationViewModel.deeplinkData =
                ConversationDeeplinkData(conversationMainNavArgs.threadId).asEvent()
    }

    private fun handleDeeplinkNavigation() {
        conversationViewModel.deeplinkData?.getContentIfNotHandled()?.let {
            // A null or empty threadId consumes the event without navigating.
            if (it.threadId.isNullOrEmpty().not()) {
                findNavController().navigate(
                    ConversationFeedFragmentDirections.actionConversationFeedFragmentToConversationDetailsFragment(
                        it.threadId
                    )
                )
            }
        }
    }

    private fun initEmptyView() {
        with(binding.emptyContentLayout) {
            root.visibility =
                if (conversationViewModel.isConversationListEmpty.value?.peekContent() == true)
                    View.VISIBLE
                else
                    View.GONE

            emptyContentText.setText(getString(R.string.conversations_feed_no_content_text))
            // The empty state shows only the text; its action button is never offered here.
            emptyContentButton.visibility = View.GONE
        }
    }

    private fun initNotLoggedInView(loggedIn: Boolean) {
        val view = binding.notLoggedInLayout
        if (loggedIn) {
            view.root.visibility = View.GONE
            // Drops any debounced listener from an earlier signed-out state.
            view.noLoginLoginButton.setOnClickListener(null)
        } else {
            view.root.visibility = View.VISIBLE
            view.noLoginLoginButton.setOnClickDebounced { openLoginView(true) }
        }
    }

    private fun fetchConversation() {
        conversationViewModel.fetchConversationsFeedPaginated(pageIndexToStart = 1)
    }

    private fun initObservers() {
        conversationViewModel.conversationFeedList.observe(viewLifecycleOwner) {
            (binding.rvConversation.adapter as ConversationFeedAdapter).submitList(it)
        }
        conversationViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error -> handleError(error) }
        }
        conversationViewModel.progressBarState.observe(viewLifecycleOwner) {
            // The state carries View visibility constants; any value other than VISIBLE hides the
            // bar.
            it.getContentIfNotHandled()
                ?.let { state -> binding.progressBar.progressBar.showIf(state == View.VISIBLE) }
        }
        conversationViewModel.isConversationListEmpty.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { state ->
                binding.emptyContentLayout.root.visibility =
                    if (state) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initConversationFeedRv() {
        binding.rvConversation.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = ConversationFeedAdapter()
            // Items with a null id are ignored rather than navigated.
            adapter.setOnItemClickedListener { it?.id?.let { id ->
                this.findNavController().navigate(
                    ConversationFeedFragmentDirections.actionConversationFeedFragmentToConversationDetailsFragment(id)
                )
            } }
            this.adapter = adapter

        }
    }

    fun initActionBar() {
        with(binding.actionBar) {
            ivBackButton.hide()
            ivEdit.hide()
            tvTitle.text = getString(R.string.conversations)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding destroyed views while it stays in
        // the back stack.
        _binding = null
    }
}
