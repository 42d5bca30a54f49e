/*
 * Shows the notification feed in a full-height bottom sheet, filling its list and toggling a
 * progress bar and an empty-state text from ConversationViewModel's LiveData. onCreateView
 * inflates the binding, and onViewCreated wires the action bar, the observers, the list and the
 * empty view, then may request the first page. Tapping an item turns its type into an internal
 * deep link and navigates to it. The binding exists only between onCreateView and onDestroyView,
 * and every view access goes through it.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentNotificationsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleDialogBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.network.responses.NotificationFeedResponse
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.tryAddDividerItemDecoration
import com.alvotec.modelnow.view.base.FullHeightBottomSheetFragment
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.chat.NotificationsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ConversationViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsDialogFragment : FullHeightBottomSheetFragment() {

    private val conversationViewModel by viewModel<ConversationViewModel>()

    /**
     * Null outside the view's lifetime, so the binding getter throws if it is used before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentNotificationsBinding? = null

    private val binding: FragmentNotificationsBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Logged on every view creation, including when the view is recreated.
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.NOTIFICATIONS)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar(binding.actionBar)
        // The observers run before the adapter is attached, which works because LiveData delivers
        // only once the view lifecycle is STARTED; by then initNotificationsRv has set the adapter
        // that the feed observer casts.
        setupObservers()
        initNotificationsRv()
        initEmptyView()

        // Requests page 1 only while notificationFeedList holds no value, so a recreated view does
        // not refetch.
        if (conversationViewModel.notificationFeedList.value == null) {
            conversationViewModel.fetchNotificationsFeedPaginated(1)
        }
    }

    /**
     * Uses peekContent so the empty-state event stays unconsumed for the observer in
     * setupObservers; if that event was already handled before the view was recreated, this peek
     * still restores its visibility.
     */
    private fun initEmptyView() = binding.emptyContentText.let { view ->
        view.visibility =
            if (conversationViewModel.isNotificationListEmpty.value?.peekContent() == true)
                View.VISIBLE else View.GONE
        view.text = getString(R.string.notifications_feed_no_content_text)
    }


    private fun initNotificationsRv() = binding.rvNotifications.let {
        it.tryAddDividerItemDecoration(1, R.drawable.divider_1dp)
        it.layoutManager = LinearLayoutManager(requireContext())

        val notificationsFeedAdapter = NotificationsFeedAdapter()
        // The clicked Alert is passed on, so every tap goes through handleRedirection.
        notificationsFeedAdapter.setOnItemClickedListener { handleRedirection(it) }
        it.adapter = notificationsFeedAdapter
    }

    // Opens the screen the tapped notification refers to
    fun handleRedirection(notificationFeedItemDTO: NotificationFeedResponse.Alert?) {

        if (notificationFeedItemDTO == null) return

        // Example: an APPLIED item opens casting applicants for its castingId. INVITE and ACCEPTED
        // open casting details for castingId, and CONFIRMED opens model details for senderId. Any
        // other type does nothing, and so does a null URI from createDeeplinkUri.
        when (notificationFeedItemDTO.returnRightValue(notificationFeedItemDTO.type)) {
            NotificationFeedResponse.Alert.NotificationType.APPLIED -> {
                DeepLinkConstants.createDeeplinkUri(
                    DeepLinkConstants.DeepLink.CASTING_APPLICANTS_INTERNAL.targetId,
                    notificationFeedItemDTO.castingId
                )
                    ?.let { findNavController().navigate(it) }
            }
            NotificationFeedResponse.Alert.NotificationType.INVITE,
            NotificationFeedResponse.Alert.NotificationType.ACCEPTED -> {
                DeepLinkConstants.createDeeplinkUri(
                    DeepLinkConstants.DeepLink.MY_CASTING_DETAILS_INTERNAL.targetId,
                    notificationFeedItemDTO.castingId
                )
                    ?.let { findNavController().navigate(it) }
            }
            NotificationFeedResponse.Alert.NotificationType.CONFIRMED -> {
                DeepLinkConstants.createDeeplinkUri(
                    DeepLinkConstants.DeepLink.MODEL_DETAILS_INTERNAL.targetId,
                    notificationFeedItemDTO.senderId
                )
                    ?.let { findNavController().navigate(it) }
            }
            else -> {}
        }
    }


    private fun setupObservers() {
        conversationViewModel.notificationFeedList
            .observe(viewLifecycleOwner) {
                (binding.rvNotifications.adapter as NotificationsFeedAdapter)
                    .submitList(it)
            }

        conversationViewModel.progressBarState
            .observe(viewLifecycleOwner) {
                // contentIfNotHandled applies each state only once, so a recreated view does not
                // replay an old progress state.
                it.contentIfNotHandled?.let { state ->
                    binding.progressBar.progressBar.showIf(state == View.VISIBLE)
                }
            }

        // Each error event reaches handleError at most once.
        conversationViewModel.errorMessageLiveData
            .observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { handleError(it) }
            }

        conversationViewModel.isNotificationListEmpty
            .observe(viewLifecycleOwner) {
                // Like the progress state, this is consumed once. initEmptyView covers the initial
                // visibility when the event has already been handled.
                it.contentIfNotHandled?.let { value ->
                    binding.emptyContentText.visibility =
                        if (value) View.VISIBLE else View.GONE
                }
            }
    }


    fun initActionBar(binding: LayoutActionBarTitleDialogBinding) {
        // Debounced so rapid taps do not navigate up more than once.
        binding.ivBackButton.setOnClickDebounced { findNavController().navigateUp() }
        binding.tvTitle.text = getString(R.string.notifications)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }
}
