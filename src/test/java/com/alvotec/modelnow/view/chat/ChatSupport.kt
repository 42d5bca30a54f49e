package com.alvotec.modelnow.view.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.call
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.selectTab
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.texts
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.chat.NotificationsDialogFragment
import com.alvotec.modelnow.waitUntil
import com.google.gson.JsonObject
import org.junit.After
import org.robolectric.android.controller.ActivityController

/** A test of the chat screens; the activity is closed after it, which stops a thread's polling. */
abstract class ChatAppTest : AppTest() {

    private var controller: ActivityController<MainActivity>? = null

    fun start(): MainActivity = launchMainActivity().also { controller = it }.started()

    @After
    fun closeTheApp() {
        controller?.pause()?.stop()?.destroy()
    }
}

/** The bodies of a thread's messages as the server holds them, seen by this user. */
fun BackendServer.messages(email: String, threadId: String): List<JsonObject> =
    call(email, "GET", "me/thread/$threadId").asJsonObject.getAsJsonArray("messages").map { it.asJsonObject }

/** The user's conversations as the server lists them, the latest first. */
fun BackendServer.threads(email: String): List<JsonObject> =
    call(email, "GET", "me/threads").asJsonObject.getAsJsonArray("threads").map { it.asJsonObject }

/** Writes a message into the shown screen's field and taps its send button. */
fun MainActivity.send(text: String) {
    view<View>(R.id.etEmail).requestFocus()
    type(R.id.etEmail, text)
    tapOn(R.id.mbMessage)
}

/** Lets the app run for a while, to see that something does not happen. */
fun idleFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    waitUntil { System.currentTimeMillis() > end }
}

/** Taps the bell of the castings tab; returns the notifications sheet's view. */
fun MainActivity.openNotifications(): View {
    selectTab(R.id.castings_nav_graph, R.id.castingMainFragment)
    tapOn(R.id.ivRing)
    awaitDestination(R.id.notificationsDialogFragment)
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    waitUntil { host.childFragmentManager.fragments.any { it is NotificationsDialogFragment && it.view != null } }
    return host.childFragmentManager.fragments.first { it is NotificationsDialogFragment }.requireView()
}

/** The arguments of the destination shown now. */
fun MainActivity.arguments(): Bundle = findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!

/** The rows of the list, laid out as on a screen, once it holds at least count items. */
fun RecyclerView.rows(count: Int): List<View> {
    awaitItems(count)
    return (0 until childCount).map { getChildAt(it) }
}

/** The row that shows this text, once there is one. */
fun RecyclerView.rowWith(text: String): View {
    waitUntil { rows(0).any { text in it.texts() } }
    return rows(0).first { text in it.texts() }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
