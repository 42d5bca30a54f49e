/*
 * Drives the messaging screens: it builds paged feeds of conversation threads and notification
 * alerts, loads a single thread's details, and sends replies, direct messages to a model and
 * messages to a casting. Every network call follows the same path. The repository flow runs on the
 * IO dispatcher, the progress bar is shown at the start and hidden at the end, and the result is
 * collected in viewModelScope. Successes are published to this class's LiveData as events, and
 * errors go to the inherited errorMessageLiveData. Casting messages also accumulate in a private
 * in-memory list, and the whole list is republished after each successful send.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.google.gson.Gson
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.deeplink.ConversationDeeplinkData
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import com.alvotec.modelnow.models.network.responses.ConversationFeedResponse
import com.alvotec.modelnow.models.network.responses.NotificationFeedResponse
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.models.toConditionalValue
import com.alvotec.modelnow.models.useCase.navigation.DirectMessageModel
import com.alvotec.modelnow.models.useCase.network.MessageItemDTO
import com.alvotec.modelnow.models.useCase.network.toConversationItemDTOList
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.pagingDataSources.chat.ConversationDataSource
import com.alvotec.modelnow.viewModel.pagingDataSources.chat.NotificationsDataSource
import com.alvotec.modelnow.viewModel.repositories.ConversationRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ConversationViewModel(
    private val conversationRepository: ConversationRepository,
    private val userRepository: UserRepository,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Holds a pending deeplink payload for callers; nothing in this class reads or writes it.
     */
    var deeplinkData: Event<ConversationDeeplinkData>? = null

    val messageSentSuccessfully = MutableLiveData<Event<Boolean>>()

    val conversationCreatedSuccessfully = MutableLiveData<Event<String>>()

    var conversationFeedList: MutableLiveData<PagedList<ConversationFeedResponse.Thread>> =
        MutableLiveData()

    var conversationDetailsData: MutableLiveData<Event<ConversationDetailsResponse>> =
        MutableLiveData()

    var notificationFeedList: MutableLiveData<PagedList<NotificationFeedResponse.Alert>> =
        MutableLiveData()

    var isConversationListEmpty: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var isNotificationListEmpty: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Grows by one entry per successful casting send and is never cleared here, so it lives as
     * long as the view model and castingMessageLiveData always carries the full history.
     */
    private val castingMessagesLocalList = mutableListOf<ConversationDetailsResponse.Message>()
    var castingMessageLiveData: MutableLiveData<Event<List<MessageItemDTO>>> = MutableLiveData()

    /**
     * Each call launches a separate coroutine with its own builder and collector. The returned Job
     * is the only way to stop that collector early. With a page size of 10, a prefetch distance of
     * 10 and placeholders off, the list holds only loaded items, and the next page is requested
     * once the user is within 10 items of the end.
     */
    fun fetchNotificationsFeedPaginated(pageIndexToStart: Int = 1): Job = viewModelScope.launch {
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(10)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(false)
            .build()

        val initializedPagedListBuilder = initializeNotificationsPagedListBuilder(
            this@ConversationViewModel,
            conversationRepository,
            pagedListConfig,
            pageIndexToStart
        ).setBoundaryCallback(object : PagedList.BoundaryCallback<NotificationFeedResponse.Alert>() {
            // Fires when the initial load yields no items, so the screen can show its empty state.
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                isNotificationListEmpty.value = true.asEvent()
            }

            // Front and end callbacks fire only once a first or last item exists, so either one
            // means the list has content.
            override fun onItemAtFrontLoaded(itemAtFront: NotificationFeedResponse.Alert) {
                super.onItemAtFrontLoaded(itemAtFront)
                isNotificationListEmpty.value = false.asEvent()
            }

            override fun onItemAtEndLoaded(itemAtEnd: NotificationFeedResponse.Alert) {
                super.onItemAtEndLoaded(itemAtEnd)
                isNotificationListEmpty.value = false.asEvent()
            }
        }).build()

        // asFlow turns the paged LiveData into a flow. collect suspends for the coroutine's
        // lifetime and pushes every new PagedList, including those rebuilt after the data source
        // is invalidated.
        initializedPagedListBuilder.asFlow().collect {
            notificationFeedList.value = it
        }
    }

    /**
     * Mirrors the notifications feed with the same 10-item config, but it feeds
     * conversationFeedList and isConversationListEmpty instead.
     */
    fun fetchConversationsFeedPaginated(pageIndexToStart: Int = 1): Job = viewModelScope.launch {
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(10)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(false)
            .build()

        val initializedPagedListBuilder = initializeConversationsPagedListBuilder(
            this@ConversationViewModel,
            conversationRepository,
            pagedListConfig,
            pageIndexToStart
        ).setBoundaryCallback(object : PagedList.BoundaryCallback<ConversationFeedResponse.Thread>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                isConversationListEmpty.value = true.asEvent()
            }

            override fun onItemAtFrontLoaded(itemAtFront: ConversationFeedResponse.Thread) {
                super.onItemAtFrontLoaded(itemAtFront)
                isConversationListEmpty.value = false.asEvent()
            }

            override fun onItemAtEndLoaded(itemAtEnd: ConversationFeedResponse.Thread) {
                super.onItemAtEndLoaded(itemAtEnd)
                isConversationListEmpty.value = false.asEvent()
            }
        }).build()

        initializedPagedListBuilder.asFlow().collect {
            conversationFeedList.value = it
        }
    }

    private fun initializeNotificationsPagedListBuilder(
        viewModel: BaseViewModel,
        conversationRepository: ConversationRepository,
        config: PagedList.Config,
        pageIndexToStart: Int
    ): LivePagedListBuilder<Int, NotificationFeedResponse.Alert> {
        // Paging calls create() for each new generation of data after invalidation. Every fresh
        // NotificationsDataSource starts again from the same captured pageIndexToStart, which
        // defaults to 1.
        return LivePagedListBuilder(
            object : DataSource.Factory<Int, NotificationFeedResponse.Alert>() {
                override fun create(): DataSource<Int, NotificationFeedResponse.Alert> =
                    NotificationsDataSource(viewModel, conversationRepository, pageIndexToStart)
            },
            config
        )
    }

    private fun initializeConversationsPagedListBuilder(
        viewModel: BaseViewModel,
        conversationRepository: ConversationRepository,
        config: PagedList.Config,
        pageIndexToStart: Int
    ): LivePagedListBuilder<Int, ConversationFeedResponse.Thread> {
        // Same factory pattern as the notifications builder, producing ConversationDataSource
        // instances that all begin at the captured start page.
        return LivePagedListBuilder(
            object : DataSource.Factory<Int, ConversationFeedResponse.Thread>() {
                override fun create(): DataSource<Int, ConversationFeedResponse.Thread> =
                    ConversationDataSource(viewModel, conversationRepository, pageIndexToStart)
            },
            config
        )
    }

    /**
     * showProgress lets silent refreshes skip the spinner. onCompletion runs on normal completion,
     * on failure and on cancellation, so a spinner that was shown is always hidden again.
     */
    fun fetchConversationDetails(threadId: String, showProgress: Boolean): Job = viewModelScope.launch {
        conversationRepository.getConversationDetails(threadId)
            .flowOn(Dispatchers.IO)
            .onStart {
                if (showProgress) progressBarState(true)
            }.onCompletion {
                if (showProgress) progressBarState(false)
            }.collect { response ->
                if (response is NetResult.Success) {
                    // A Success whose data is null is dropped silently: no analytics event and no
                    // details event.
                    response.data?.let {
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.MESSAGE_READ)
                        conversationDetailsData.value = it.asEvent()
                    }
                }
                if (response is NetResult.Error) {
                    errorMessageLiveData.value = response.asEvent()
                }
            }
    }

    /**
     * Unlike the other senders, this one branches on isSuccessful() rather than on the Success
     * type, so the error branch runs only for a non-successful result that is an Error.
     */
    fun sendMessage(threadId: String, body: String): Job =
        viewModelScope.launch {
            conversationRepository.sendMessage(threadId = threadId, body = body)
                .flowOn(Dispatchers.IO)
                .onStart {
                    progressBarState(true)
                }.onCompletion {
                    progressBarState(false)
                }.collect { response ->
                    if (response.isSuccessful()) {
                        // The only non-null value is the fourteenth positional argument; the
                        // direct-message senders below pass thirteen arguments instead.
                        OneSignalTags(
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, true.toConditionalValue()
                        ).report()
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.MESSAGE_SEND)
                        messageSentSuccessfully.value = true.asEvent()
                    } else if (response is NetResult.Error) {
                        errorMessageLiveData.value = response.asEvent()
                    }
                }
        }

    /**
     * On success it logs DIRECT_MESSAGE_SENT and publishes the created thread's id so the caller
     * can open that conversation.
     */
    fun sendDirectMessageToModel(userId: String, body: String): Job =
        viewModelScope.launch {
            conversationRepository.sendModelMessage(userId = userId, message = body)
                .flowOn(Dispatchers.IO)
                .onStart {
                    progressBarState(true)
                }.onCompletion {
                    progressBarState(false)
                }.collect { response ->
                    if (response is NetResult.Success) {
                        response.data?.let {
                            OneSignalTags(
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, true.toConditionalValue()
                            ).report()
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.DIRECT_MESSAGE_SENT)
                            // If the response has no threadId, the tags and analytics have already
                            // been sent but conversationCreatedSuccessfully is not updated.
                            it.threadId?.let { threadId ->
                                conversationCreatedSuccessfully.value = threadId.asEvent()
                            }
                        }
                    }

                    if (response is NetResult.Error) {
                        errorMessageLiveData.value = response.asEvent()
                    }
                }
        }

    /**
     * Rather than refetching the thread, the sent text is echoed locally, because the publish step
     * below works only from castingMessagesLocalList.
     */
    fun sendDirectMessageToCasting(castingId: String, userId: String, body: String): Job =
        viewModelScope.launch {
            conversationRepository.sendCastingMessage(castingId = castingId, userId = userId, message = body)
                .flowOn(Dispatchers.IO)
                .onStart {
                    progressBarState(true)
                }.onCompletion {
                    progressBarState(false)
                }.collect { response ->
                    if (response is NetResult.Success) {
                        response.data?.let {
                            OneSignalTags(
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, true.toConditionalValue()
                            ).report()
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.DIRECT_MESSAGE_SENT)
                            // The message must be appended before conversion so that the published
                            // list includes it. After two successful sends, for example, the list
                            // holds two messages and both are emitted.
                            addLocalMessage(body = body, castingId = castingId)
                            // The conversion receives true, and a null conversion result becomes
                            // an empty list, so observers always get a non-null list.
                            castingMessageLiveData.value = (castingMessagesLocalList.toConversationItemDTOList(true) ?: listOf()).asEvent()
                        }
                    }

                    if (response is NetResult.Error) {
                        errorMessageLiveData.value = response.asEvent()
                    }
                }
        }

    /**
     * Builds the local copy from the sent body, a Casting holding castingId with a null second
     * field, the current time, 1, and three nulls, all passed positionally in the Message
     * constructor's order.
     */
    private fun addLocalMessage(body: String, castingId: String) {
        castingMessagesLocalList.add(
            ConversationDetailsResponse.Message(
                body,
                ConversationDetailsResponse.Message.Casting(castingId, null),
                Date(),
                1,
                null,
                null,
                null
            )
        )
    }

    /**
     * A null string short-circuits to null without touching Gson. Malformed JSON makes Gson throw
     * JsonSyntaxException to the caller, because nothing here catches it.
     */
    fun parseJsonToDirectMessageModel(directMessageModel: String?) =
        directMessageModel?.let {
            gson.fromJson(
                it,
                DirectMessageModel::class.java
            )
        }

    /**
     * Delegates straight to the user repository with no caching.
     */
    fun isUserSignedIn() = userRepository.isUserSignedIn()

    /**
     * Delegates to the user repository and is evaluated fresh on every call.
     */
    fun isModel() = userRepository.isModel()
}
