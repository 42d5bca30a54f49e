/*
 * Shows one chat thread in a list and sends new messages, either into an existing thread or as a
 * first direct message to a casting or a model. The view model's LiveData streams drive the
 * screen: loaded details fill the header and list, a created conversation supplies the thread id,
 * and a sent message triggers a quiet reload. Once a thread id is known, a Timer reloads the
 * details every 60 seconds until the view is destroyed. The header first shows the navigation
 * argument's data and is replaced by the server's user once details arrive.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.databinding.FragmentDirectMessageBinding
import com.alvotec.modelnow.databinding.LayoutActionBarConversationDetailsBinding
import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import com.alvotec.modelnow.models.useCase.navigation.DirectMessageModel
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
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

class DirectMessageFragment : BaseFragment() {
    private val conversationDetailsFragmentArgs: DirectMessageFragmentArgs by navArgs()
    private val conversationViewModel: ConversationViewModel by viewModel()
    /**
     * Parsed lazily from the navigation argument string on first access; it may be null, and every
     * use below checks for that.
     */
    private val directMessageModel: DirectMessageModel? by lazy {
        conversationViewModel.parseJsonToDirectMessageModel(
            conversationDetailsFragmentArgs.directMessageModel
        )
    }
    /**
     * Assigned only by the conversationCreatedSuccessfully observer; while it is null, sending
     * falls back to the direct-message calls.
     */
    private var threadId: String? = null
    /**
     * A cancelled Timer cannot take new tasks, so each reschedule below replaces it with a fresh
     * instance.
     */
    private var timer = Timer()
    /**
     * Runs on the Timer's own thread, not the main thread; it skips the reload when no thread id
     * exists yet.
     */
    private val timerTask: (TimerTask) -> Unit = {
        threadId?.let { threadId ->
            if (threadId.isNotEmpty()) {
                conversationViewModel.fetchConversationDetails(
                    threadId = threadId,
                    showProgress = false
                )
            }
        }
    }

    private var _binding: FragmentDirectMessageBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDirectMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initObservers()
        initConversationDetailsRv()
        setupViews()
        // Because threadId is set only by an observer, this branch runs when the view is rebuilt
        // for a fragment instance that already created its conversation.
        if (!threadId.isNullOrEmpty()) {
            conversationViewModel.fetchConversationDetails(
                threadId = threadId!!,
                showProgress = true
            )
            // Refresh the conversation once a minute
            timer.cancel()
            timer = Timer()
            // Fixed-rate scheduling with a 60000 ms delay and period, so the first background
            // reload comes one minute after the visible fetch above.
            timer.scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        timerTask.invoke(this)
                    }
                },
                60000L,
                60000L
            )
        }
    }

    private fun initObservers() {
        // Each observer acts only when contentIfNotHandled yields a value.
        conversationViewModel.conversationDetailsData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { wrapper ->
                wrapper.user?.let { setupActionBar(it) }
                // Null entries are dropped before conversion; setSender is given the same user
                // that the header just received.
                wrapper.messages?.let { set ->
                    (binding.rvConversation.adapter as? ConversationDetailsAdapter)?.run {
                        setSender(wrapper.user)
                        submitList(set.filterNotNull().toConversationItemDTOList(true))
                        // itemCount is read right after submitList, so the scroll targets the
                        // adapter's count at that moment.
                        binding.rvConversation.smoothScrollToPosition(itemCount)
                    }
                }
            }
        }

        // Reloads without a progress bar so the new message appears; nothing happens while
        // threadId is null.
        conversationViewModel.messageSentSuccessfully.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                threadId?.let { threadId ->
                    conversationViewModel.fetchConversationDetails(
                        threadId = threadId,
                        showProgress = false
                    )
                }
            }
        }

        conversationViewModel.conversationCreatedSuccessfully.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // From here on, sends go to this thread and the periodic reload can run.
                threadId = it
                if (!threadId.isNullOrEmpty()) {
                    conversationViewModel.fetchConversationDetails(
                        threadId = threadId!!,
                        showProgress = true
                    )
                    // Same cancel-and-replace as in onViewCreated, so repeated creations never
                    // leave two timers polling.
                    timer.cancel()
                    timer = Timer()
                    timer.scheduleAtFixedRate(
                        object : TimerTask() {
                            override fun run() {
                                timerTask.invoke(this)
                            }
                        },
                        60000L,
                        60000L
                    )
                }
            }
        }

        conversationViewModel.castingMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { set ->
                (binding.rvConversation.adapter as? ConversationDetailsAdapter)?.run {
                    // Unlike the details observer, this submits the list as given and does not
                    // call setSender.
                    submitList(set)
                    binding.rvConversation.smoothScrollToPosition(itemCount)
                }
            }
        }

        conversationViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                handleError(it)
            }
        }

        conversationViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // The progress state arrives as a View visibility constant; any value other than
                // VISIBLE hides the bar.
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }
    }

    private fun initConversationDetailsRv() {
        binding.rvConversation.apply {
            // With no item animator, each periodic refresh redraws rows without change animations.
            itemAnimator = null
            // stackFromEnd keeps a short conversation pinned to the bottom, next to the input
            // field.
            layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
            adapter = ConversationDetailsAdapter().apply {
                setOnItemClickedListener {

                }
            }
        }
    }

    fun setupViews() {
        with(binding) {
            // The send button is shown only while the text field has focus.
            etEmail.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                mbMessage.showIf(hasFocus)
            }
            mbMessage.setOnClickDebounced {
                // An empty field hides the keyboard instead of sending.
                if (!etEmail.text.isNullOrEmpty()) {
                    threadId?.let { threadId ->
                        conversationViewModel.sendMessage(
                            threadId = threadId,
                            body = etEmail.text.toString()
                        )
                    } ?: run {
                        // Without a thread, a casting id picks the casting endpoint; otherwise the
                        // message goes to the model. Both paths need a non-null userId.
                        if (directMessageModel?.castingId != null) {
                            directMessageModel?.userId?.let { userId ->
                                conversationViewModel.sendDirectMessageToCasting(
                                    castingId = directMessageModel?.castingId!!,
                                    userId = userId,
                                    body = etEmail.text.toString()
                                )
                            }
                        } else {
                            directMessageModel?.userId?.let { userId ->
                                conversationViewModel.sendDirectMessageToModel(
                                    userId = userId,
                                    body = etEmail.text.toString()
                                )
                            }
                        }
                    }
                    // The field is cleared after any non-empty press, even when a null userId
                    // meant no send call was made.
                    etEmail.setText("")
                } else {
                    requireActivity().hideKbd()
                }
            }
            // Fills the header from the navigation argument until server details replace it.
            directMessageModel?.let {
                setupActionBar(it)
            }
        }
    }

    /**
     * The parameter shadows the fragment's binding property, so this works on the action bar
     * layout alone.
     */
    fun initActionBar(binding: LayoutActionBarConversationDetailsBinding) {
        binding.ivBackButton.apply {
            show()
            setOnClickDebounced {
                binding.ivBackButton.findNavController().navigateUp()
            }
        }
    }

    /**
     * The header shows the server's user and only becomes clickable when the user has an id. If
     * createDeeplinkUri returns null, the click does nothing.
     */
    private fun setupActionBar(user: ConversationDetailsResponse.User) {
        with(binding.actionBar) {
            sivAvatar.setImageUrl(sourceUrl = user.avatar?.src)
            tvName.text = user.name
            tvUserType.showIf(user.type != null)
            tvUserType.text = user.type
            user.id?.let { id ->
                root.setOnClickDebounced {
                    DeepLinkConstants.createDeeplinkUri(
                        targetId = DeepLinkConstants.DeepLink.MODEL_DETAILS_INTERNAL.targetId,
                        parameter = id
                    )?.let { uri ->
                        findNavController().navigate(uri)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the overload above, using the argument model's fields and modelId as the deep link
     * parameter.
     */
    private fun setupActionBar(model: DirectMessageModel) {
        with(binding.actionBar) {
            sivAvatar.setImageUrl(sourceUrl = model.imageUrl)
            tvName.text = model.modelName
            tvUserType.showIf(model.modelType != null)
            tvUserType.text = model.modelType
            model.modelId?.let { modelId ->
                root.setOnClickDebounced {
                    DeepLinkConstants.createDeeplinkUri(
                        targetId = DeepLinkConstants.DeepLink.MODEL_DETAILS_INTERNAL.targetId,
                        parameter = modelId
                    )?.let { uri ->
                        findNavController().navigate(uri)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the minute-by-minute polling together with the view, so no background reload runs
        // after the binding is gone.
        timer.cancel()
    }
}
