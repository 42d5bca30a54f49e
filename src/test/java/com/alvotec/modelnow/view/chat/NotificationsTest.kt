package com.alvotec.modelnow.view.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.call
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.texts
import com.alvotec.modelnow.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationsTest : ChatAppTest() {

    private fun View.alert(title: String): View = findViewById<RecyclerView>(R.id.rvNotifications).rowWith(title)

    @Test
    fun aModelsBellListsItsAlertsWithTheirBadgesAndAnInviteOpensThatCastingAsItsOwn() {
        backend.call("member@example.com", "POST", "me/casting/c2/applicants", "models[m01]" to "1")
        backend.signIn("model@example.com")
        val activity = start()

        val sheet = activity.openNotifications()

        val accepted = sheet.alert("You were approved for Fitness brand campaign")
        assertEquals(listOf("Studio North", "Accepted"), listOf(accepted.text(R.id.tvSenderName), accepted.text(R.id.btnType)))
        val invite = sheet.alert("North Star Models invited you to Paris runway show")
        assertEquals(listOf("North Star Models", "Invited"), listOf(invite.text(R.id.tvSenderName), invite.text(R.id.btnType)))
        invite.tap()
        activity.awaitDestination(R.id.castingDetailsFragment)
        assertEquals(listOf("c4", true), activity.arguments().let { listOf(it.getString("castingId"), it.getBoolean("isSelfCasting")) })
        waitUntil { activity.findViewById<View>(R.id.tvCastingTitle).texts() == listOf("Paris runway show") }
    }

    @Test
    fun anAppliedAlertOpensTheCastingsApplicants() {
        backend.signIn("member@example.com")
        val activity = start()

        val applied = activity.openNotifications().alert("Amara O. applied to Fitness brand campaign")
        assertEquals("Applied", applied.text(R.id.btnType))
        applied.tap()

        activity.awaitDestination(R.id.castingApplicantsFragment)
        assertEquals("c2", activity.arguments().getString("castingId"))
    }

    @Test
    fun withNoAlertsTheEmptyTextShowsAndAnInvitedModelsApplicationOpensItsDetails() {
        backend.signIn("agency@example.com")
        val activity = start()
        val sheet = activity.openNotifications()
        val empty = sheet.findViewById<View>(R.id.emptyContentText)
        waitUntil { empty.isShown }
        assertEquals(listOf("You have no notifications yet"), empty.texts())
        sheet.findViewById<View>(R.id.ivBackButton).tap()
        activity.awaitDestination(R.id.castingMainFragment)
        backend.call("model@example.com", "POST", "casting/c4/apply", "images" to "m01-1")

        val confirmed = activity.openNotifications().alert("Amara O. accepted your invitation to Paris runway show")
        assertEquals("Confirmed", confirmed.text(R.id.btnType))
        confirmed.tap()

        activity.awaitDestination(R.id.modelDetailsFragment)
        assertEquals("m01", activity.arguments().getString("modelId"))
        waitUntil { activity.findViewById<View>(R.id.tvModelName).texts() == listOf("Amara O.") }
    }
}
