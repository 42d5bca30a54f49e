package com.alvotec.modelnow

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alvotec.modelnow.view.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.alvotec.modelnow.core.network.Network
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in on loopback and points the app at it. */
fun startBackend(): BackendServer = BackendServer().also {
    System.setProperty(Network.BASE_URL_PROPERTY, it.start())
}

/** Logs in straight against the backend, as another device would; returns its token answer. */
fun BackendServer.login(email: String, password: String = "password1"): JsonObject {
    val request = Request.Builder().url(baseUrl + "login")
        .header("Authorization", Credentials.basic("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER"))
        .post(FormBody.Builder().add("email", email).add("password", password).build())
        .build()
    OkHttpClient().newCall(request).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
    }
}

/** Runs the main looper until the condition holds, while the app's network calls go on. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun <T> LiveData<T>.await(): T {
    waitUntil { value != null }
    return value!!
}

/** MainActivity as the launcher starts it, created but not yet past onCreate's posted work. */
fun launchMainActivity(): ActivityController<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent)
}

/** The texts of the visible text views below root, in layout order. */
fun View.visibleTexts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    else -> emptyList()
}
