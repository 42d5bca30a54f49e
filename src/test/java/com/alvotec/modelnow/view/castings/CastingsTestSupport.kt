package com.alvotec.modelnow.view.castings

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.call
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.selectTab
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.texts
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.waitUntil
import com.google.android.material.tabs.TabLayout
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
    activity.selectTab(R.id.castings_nav_graph, R.id.castingMainFragment)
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

/** A tap on a toggle button, which toggles itself with no click listener of the app's. */
fun View.toggle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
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

