/*
 * Shows one conversation thread. The thread id comes from the navigation args and is passed to
 * ConversationViewModel, whose LiveData events fill the action bar header and the message list.
 * Sending a message triggers a refetch without the progress bar. A conversation-created event
 * replaces the thread id and restarts polling. A timer refetches every 60 seconds; it is cancelled
 * before each restart and in onDestroyView. Each observer unwraps events with
 * getContentIfNotHandled, so each event is acted on at most once.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.databinding.FragmentConversationDetailsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarConversationDetailsBinding
import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import com.alvotec.modelnow.models.useCase.network.toConversationItemDTOList
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.hideKbd
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.chat.ConversationDetailsAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ConversationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class ConversationDetailsFragment : BaseFragment(){

    //region constants, properties, initializers
    private var _binding: FragmentConversationDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has set _binding to null.
     */
    private val binding: FragmentConversationDetailsBinding get() = _binding!!

    private val conversationDetailsFragmentArgs by navArgs<ConversationDetailsFragmentArgs>()
    private val conversationViewModel: ConversationViewModel by viewModel()
    /**
     * Stays null until onCreateView reads the args. A conversationCreatedSuccessfully event can
     * overwrite it later.
     */
    private var threadId: String? = null
    /**
     * Reassigned each time polling starts. The previous timer is cancelled first, so only one
     * polling timer stays active.
     */
    private var timer:Timer = Timer()
    // periodically refreshes the conversation without showing the progress bar
    private val timerTask:(TimerTask)-> Unit = {_ ->
        if(!threadId.isNullOrEmpty()) conversationViewModel.fetchConversationDetails(threadId!!,false)
    }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentConversationDetailsBinding.inflate(inflater, container, false)
        threadId = conversationDetailsFragmentArgs.threadId
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar(binding.actionBar)
        initObservers()
        initConversationDetailsRv()
        setupViews()

        // With a null or empty id there is no fetch and no polling. Otherwise the first fetch
        // shows the progress bar, and polling starts after 60000 ms and repeats every 60000 ms.
        if (!threadId.isNullOrEmpty()) {
            conversationViewModel.fetchConversationDetails(threadId!!, true)
            // Stops the previous timer before creating a new one, so a recreated view does not
            // leave two timers fetching.
            timer.cancel()
            timer = kotlin.concurrent.timer(initialDelay = 60000L, period = 60000L, action = timerTask)
        }
    }

    //region initializers
    private fun initObservers() {

        conversationViewModel.conversationDetailsData.observe(viewLifecycleOwner, Observer {

            it.getContentIfNotHandled()?.let {data->

                data.user?.let { setupActionBar(it) }

                // The sender is set before submitList, so the adapter has the current user when
                // the new list arrives.
                data.messages?.let {message->
                    (binding.rvConversation.adapter as? ConversationDetailsAdapter)?.let {
                        it.setSender(data.user)
                        it.submitList(message.filterNotNull().toConversationItemDTOList(filter = true))
                        // Scrolls to the last position. Together with stackFromEnd, this keeps the
                        // newest message at the bottom.
                        binding.rvConversation.smoothScrollToPosition(it.itemCount)
                    }
                }

            }
        })

        conversationViewModel.messageSentSuccessfully.observe(viewLifecycleOwner, Observer {

            it.getContentIfNotHandled()?.let {

                // Refetches quietly so the new message appears. Nothing happens while threadId is
                // null.
                threadId?.let {
                    conversationViewModel.fetchConversationDetails(it,false)
                }

            }

        })

        conversationViewModel.conversationCreatedSuccessfully.observe(viewLifecycleOwner, Observer {

            // The new id replaces the current one, then the same fetch-and-poll sequence as
            // onViewCreated runs.
            it.getContentIfNotHandled()?.let {tid->

                 threadId = tid
                 if(!threadId.isNullOrEmpty()){
                    conversationViewModel.fetchConversationDetails(threadId!!, true)
                    timer.cancel()
                    timer = kotlin.concurrent.timer(initialDelay = 60000L, period = 60000L, action = timerTask)
                 }

            }
        })

        conversationViewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {error->
                handleError(error)
            }
        })

        // The state is a View visibility constant. Only View.VISIBLE shows the bar; any other
        // value hides it.
        conversationViewModel.progressBarState.observe(viewLifecycleOwner, Observer {

            it.getContentIfNotHandled()?.let {state->
                binding.progressBar.progressBar.showIf(state == View.VISIBLE)
            }

        })
    }

    private fun initConversationDetailsRv() {
        binding.rvConversation.apply {
            // With no item animator, the list updates from repeated refetches redraw without
            // change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext()).apply {
                stackFromEnd = true
            }
            adapter = ConversationDetailsAdapter().apply {
                setOnItemClickedListener {
                    //do nothing
                }
            }
        }
    }
         
    fun setupViews(){

        with(binding){

            // The send button is visible only while the text field has focus.
            etEmail.setOnFocusChangeListener { view, b ->
                mbMessage.showIf(b)
            }

            mbMessage.setOnClickDebounced {

                // Empty input only hides the keyboard. Otherwise the message is sent if threadId
                // is set, and the field is cleared even when threadId is null.
                if(etEmail.text.isNullOrEmpty()) requireActivity().hideKbd()
                else{

                    threadId?.let {
                        conversationViewModel.sendMessage(threadId = it, body = etEmail.text.toString())
                    }

                    etEmail.setText("")
                }

            }
        }
    }

    fun initActionBar(binding: LayoutActionBarConversationDetailsBinding) {

        with(binding){

            ivBackButton.show()
            ivBackButton.setOnClickDebounced {
                ivBackButton.findNavController().navigateUp()
            }

        }

    }

    private fun setupActionBar(user: ConversationDetailsResponse.User) {
        with(binding.actionBar) {

            sivAvatar.setImageUrl(user.avatar?.src)
            tvName.text = user.name
            tvUserType.text = user.type
            // The user type label is hidden when the user has no type.
            tvUserType.showIf(user.type != null)

            root.setOnClickDebounced {
                // A null result from isModel() counts the same as true, so it blocks navigation.
                // If createDeeplinkUri returns null, no navigation happens either.
                if(conversationViewModel.isModel() == false){
                    DeepLinkConstants.createDeeplinkUri(targetId = DeepLinkConstants.DeepLink.MODEL_DETAILS_INTERNAL.targetId, parameter = user.id)?.let { uri -> findNavController().navigate(uri) }
                }
            }

        }
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        _binding = null
        // Stops polling once the view is gone.
        timer.cancel()
    }

}
