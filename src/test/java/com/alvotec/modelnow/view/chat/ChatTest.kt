package com.alvotec.modelnow.view.chat

import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.call
import com.alvotec.modelnow.selectTab
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.texts
import com.alvotec.modelnow.view
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.adapters.chat.ConversationFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ConversationViewModel
import com.alvotec.modelnow.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ChatTest : ChatAppTest() {

    private val member = "member@example.com"
    private val model = "model@example.com"

    private fun today(pattern: String) = LocalDate.now().format(DateTimeFormatter.ofPattern(pattern))

    /** Each message row's shown date header, null where it has none. */
    private fun RecyclerView.dateHeaders() = (0 until adapter!!.itemCount).map { position ->
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvDate).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    private fun MainActivity.openTheChatTab(): RecyclerView {
        selectTab(R.id.chat_nav_graph, R.id.conversationFeedFragment)
        return view(R.id.rvConversation)
    }

    @Test
    fun signedOutTheChatTabShowsTheLoginOverlay() {
        val activity = start()
        activity.openTheChatTab()
        assertTrue(activity.view<View>(R.id.notLoggedInLayout).isShown)

        activity.tapOn(R.id.noLoginLoginButton)

        activity.awaitDestination(R.id.loginSignUpFragment)
    }

    @Test
    fun theChatTabPagesThroughTheConversationsAndATapOpensTheThread() {
        (2..12).forEach { backend.call(member, "POST", "me/thread/message", "user_id" to "u%02d".format(it), "body" to "Hello u%02d".format(it)) }
        backend.signIn(member)
        val activity = start()

        val feed = activity.openTheChatTab().awaitItems(12)

        val latest = feed.rows(12).first()
        assertEquals(listOf("Oliver H.", "Hello u12", today("d. MMM")), listOf(R.id.tvName, R.id.tvLastMessage, R.id.tvDate).map { latest.text(it) })
        assertEquals("Amara O.", (feed.adapter as ConversationFeedAdapter).currentList!!.last()!!.senderName)
        feed.scrollToPosition(11)
        assertEquals("13. Jan, 2025", feed.rowWith("Amara O.").text(R.id.tvDate))
        feed.scrollToPosition(0)
        feed.rowWith("Oliver H.").tap()
        activity.awaitDestination(R.id.conversationDetailsFragment)
        assertEquals(backend.threads(member).first().get("id").asString, activity.arguments().getString("threadId"))
        waitUntil { activity.view<RecyclerView>(R.id.rvConversation).rows(0).flatMap { it.texts() }.contains("Hello u12") }
    }

    @Test
    fun aThreadShowsBubblesUnderDateHeadersSendsAReplyAndPollsForTheOtherUsersMessages() {
        backend.signIn(model)
        val activity = start()
        activity.openTheChatTab().rowWith("Studio North").tap()
        activity.awaitDestination(R.id.conversationDetailsFragment)
        val threadId = activity.arguments().getString("threadId")!!
        val thread = activity.view<RecyclerView>(R.id.rvConversation).awaitItems(2)
        waitUntil { activity.view<View>(R.id.actionBar).text(R.id.tvName) == "Studio North" }
        assertEquals(listOf("13. Jan, 2025", null), thread.dateHeaders())

        activity.send("See you on Monday")

        thread.awaitItems(3)
        assertEquals("", activity.view<TextView>(R.id.etEmail).text.toString())
        assertEquals("See you on Monday", backend.messages(member, threadId).last().get("body").asString)
        backend.call(member, "POST", "me/thread/$threadId", "body" to "Great")
        backend.call(member, "POST", "me/thread/$threadId", "body" to "Bring trainers")
        waitUntil(75_000) { thread.awaitItems(0).adapter!!.itemCount == 5 }
        assertEquals(listOf("13. Jan, 2025", null, today("d. MMM, yyyy"), null, null), thread.dateHeaders())
        val avatars = listOf(0, 3, 4).map { thread.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.sivAvatar).visibility }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), avatars)
        assertEquals("Bring trainers", thread.findViewHolderForAdapterPosition(4)!!.itemView.text(R.id.tvLastMessage))
    }

    @Test
    fun theThreadIdLinkOpensTheThreadWhereAnEmptyMessageIsNotSent() {
        backend.signIn(model)
        val threadId = backend.threads(model).first().get("id").asString
        val activity = start()

        activity.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("mmapp://chatGraph?threadId=$threadId"))

        activity.awaitDestination(R.id.conversationDetailsFragment)
        val thread = activity.view<RecyclerView>(R.id.rvConversation).awaitItems(2)
        val keyboard = activity.getSystemService(InputMethodManager::class.java)
        keyboard.showSoftInput(activity.view(R.id.etEmail), 0)

        activity.send("")

        idleFor(2_000)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        assertEquals(2, backend.messages(model, threadId).size)
        assertEquals(2, thread.adapter!!.itemCount)
    }

    @Test
    fun aPremiumProfessionalMessagesAModelFromItsDetailsAndRepliesGoToTheNewThread() {
        backend.registerPurchase(member, "photographer_premium_3m")
        backend.signIn(member)
        val activity = start()
        val row = activity.view<RecyclerView>(R.id.rvModelFeed).rows(2).first { it.text(R.id.tvModelName) != "Amara O." }
        val name = row.text(R.id.tvModelName)
        row.tap()
        activity.awaitDestination(R.id.modelDetailsFragment)
        waitUntil { activity.view<View>(R.id.tvModelName).texts() == listOf(name) }
        activity.tapOn(R.id.mbMessage)
        activity.awaitDestination(R.id.directMessageFragment)
        assertEquals(name, activity.view<View>(R.id.actionBar).text(R.id.tvName))
        activity.send("")
        idleFor(1_000)
        assertEquals(1, backend.threads(member).size)

        activity.send("Hello there")

        val thread = activity.view<RecyclerView>(R.id.rvConversation).awaitItems(1)
        val created = backend.threads(member).first()
        assertEquals(name, created.get("sender_name").asString)
        val viewModel = ViewModelProvider(activity.shownFragment())[ConversationViewModel::class.java]
        assertEquals(created.get("id").asString, viewModel.conversationCreatedSuccessfully.value!!.peekContent())
        activity.send("Are you free on Friday?")
        thread.awaitItems(2)
        assertNotNull(viewModel.messageSentSuccessfully.value)
        assertEquals(listOf("Hello there", "Are you free on Friday?"), backend.messages(member, created.get("id").asString).map { it.get("body").asString })
    }

    @Test
    fun aProfessionalMessagesAnApprovedApplicantAboutItsCasting() {
        backend.signIn(member)
        val activity = start()
        activity.openNotifications().findViewById<RecyclerView>(R.id.rvNotifications)
            .rowWith("Isabela S. applied to Spring fashion editorial").tap()
        activity.awaitDestination(R.id.castingApplicantsFragment)
        activity.view<RecyclerView>(R.id.rvApprovedApplicants).rowWith("Isabela S.").findViewById<View>(R.id.mbMessage).tap()
        activity.awaitDestination(R.id.directMessageFragment)

        activity.send("You got the job")

        waitUntil { activity.view<RecyclerView>(R.id.rvConversation).rows(0).flatMap { it.texts() }.contains("You got the job") }
        val created = backend.threads(member).first()
        assertEquals("Isabela S.", created.get("sender_name").asString)
        val message = backend.messages(member, created.get("id").asString).single()
        assertEquals(listOf("You got the job", "c1"), listOf(message.get("body").asString, message.getAsJsonObject("casting").get("id").asString))
    }
}
