package com.alvotec.modelnow

import android.os.Looper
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
