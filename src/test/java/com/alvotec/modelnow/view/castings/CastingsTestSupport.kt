package com.alvotec.modelnow.view.castings

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.login
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app and opens the castings tab; first runs what is to be done once the app started. */
fun openCastingsTab(once: () -> Unit = {}): MainActivity {
    val activity = launchMainActivity().started()
    once()
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.castings_nav_graph
    activity.awaitDestination(R.id.castingMainFragment)
    return activity
}

/** A list of the shown screens once it is there and holds at least this many items. */
fun MainActivity.list(id: Int, count: Int = 1): RecyclerView {
    waitUntil { findViewById<RecyclerView>(id)?.isShown == true }
    return findViewById<RecyclerView>(id).awaitItems(count)
}

/** Taps the tab of the castings tab bar at this index ("All castings", "My castings"). */
fun MainActivity.tapCastingsTab(index: Int) {
    waitUntil { findViewById<TabLayout>(R.id.tlCastingFeedTabs)?.isShown == true }
    findViewById<TabLayout>(R.id.tlCastingFeedTabs).getTabAt(index)!!.view.tap()
}

/** Taps the row of a list that shows this text. */
fun RecyclerView.tapRowWith(text: String) {
    val row = (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
    row.tap()
}

/** The texts of the text views in this view, in layout order. */
fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** A tap on a toggle button, which toggles itself with no click listener of the app's. */
fun View.toggle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Calls the backend as this user, from another device; returns the answer's data. */
fun BackendServer.call(email: String, method: String, path: String, vararg form: Pair<String, String>): JsonElement {
    val body = form.fold(FormBody.Builder()) { body, (k, v) -> body.add(k, v) }.build().takeIf { method != "GET" }
    val token = login(email).get("access_token").asString
    val request = Request.Builder().url(baseUrl + path).header("Authorization", "Bearer $token").method(method, body).build()
    OkHttpClient().newCall(request).execute().use {
        val json = JsonParser.parseString(it.body!!.string()).asJsonObject
        check(it.isSuccessful) { json.toString() }
        return json.get("data")
    }
}

/** Signs up a new account from another device and fills in its profile as this type, in London. */
fun BackendServer.newAccount(email: String, type: String, vararg profile: Pair<String, String>) {
    val signUp = Request.Builder().url(baseUrl + "sign-up")
        .header("Authorization", Credentials.basic("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER"))
        .post(FormBody.Builder().add("email", email).add("password", "password1").build()).build()
    OkHttpClient().newCall(signUp).execute().close()
    val place = arrayOf("mobile" to "+447000000555", "country_iso" to "GB", "country_name" to "United Kingdom", "city_name" to "London")
    call(email, "POST", "me", "type" to type, "terms" to "1", *place, *profile)
}

