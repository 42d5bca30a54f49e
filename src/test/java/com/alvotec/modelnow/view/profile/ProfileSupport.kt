package com.alvotec.modelnow.view.profile

import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.alvotec.modelnow.R
import com.alvotec.modelnow.call
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.selectTab
import com.alvotec.modelnow.started
import com.alvotec.modelnow.waitUntil
import com.alvotec.modelnow.view.main.MainActivity
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import java.time.Duration

/** The app from its start, on the profile tab. */
fun openProfileTab(): MainActivity {
    val activity = launchMainActivity().started()
    activity.selectTab(R.id.profile_nav_graph, R.id.mainProfileFragment)
    return activity
}

/** Lets the app run a while: its clock moves on that much, and its background work gets real time. */
fun letTimePass(ms: Long = 1500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    runCatching { waitUntil(ms) { false } }
}

/** GET me as the account sees it from another device. */
fun BackendServer.me(email: String): JsonObject = call(email, "GET", "me").asJsonObject

/** Images the user picks in the system picker: content URIs of a seed image, with its size. */
fun pickableImages(count: Int): List<Uri> {
    val resolver = ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver
    val bytes = BackendServer::class.java.getResourceAsStream("/backend/images/orange.png")!!.readBytes()
    return (1..count).map { i ->
        Uri.parse("content://picker.test/images/$i").also { uri ->
            shadowOf(resolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
            shadowOf(resolver).setCursor(uri, RoboCursor().apply {
                setColumnNames(listOf(OpenableColumns.SIZE))
                setResults(arrayOf(arrayOf<Any>(bytes.size.toLong())))
            })
        }
    }
}

