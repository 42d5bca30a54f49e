package com.alvotec.modelnow.view.auth

import com.alvotec.modelnow.view.profile.openProfileTab
import com.alvotec.modelnow.waitUntil
import android.os.Looper
import android.widget.AutoCompleteTextView
import backend.BackendServer
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view.main.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** From the profile tab's "Log in" to the sign-in choices. */
fun openSignIn(): MainActivity {
    val activity = openProfileTab()
    activity.tapOn(R.id.noLoginLoginButton)
    activity.awaitDestination(R.id.loginSignUpFragment)
    return activity
}

/** Switches the sign-in choices to sign-up and sends the e-mail sign-up form. */
fun MainActivity.signUpWithEmail(email: String, password: String = "password1") {
    tapOn(R.id.btn_sign_up_login_switcher)
    tapOn(R.id.btn_email)
    awaitDestination(R.id.signUpEmailFragment)
    type(R.id.etEmail, email)
    type(R.id.etPassword, password)
    tapOn(R.id.fabNext)
}

/** Chooses the entry with this text in a drop-down field, as a tap on it in the list does. */
fun MainActivity.pick(id: Int, text: String) {
    val field = shownFragment().requireView().findViewById<AutoCompleteTextView>(id)
    waitUntil { field.adapter != null }
    val position = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == text }
    field.setText(text, false)
    field.onItemClickListener.onItemClick(null, field, position, position.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Posts to the backend as another device would; answers the envelope's data. */
fun BackendServer.post(path: String, form: Map<String, String>, bearer: String? = null): JsonObject {
    val request = Request.Builder().url(baseUrl + path)
        .header("Authorization", bearer?.let { "Bearer $it" } ?: Credentials.basic("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER"))
        .post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        .build()
    OkHttpClient().newCall(request).execute().use {
        val body = JsonParser.parseString(it.body!!.string()).asJsonObject
        check(it.isSuccessful) { body.toString() }
        return body.getAsJsonObject("data")
    }
}

/** An account signed up on the server (e-mail, fbid or gtoken); with complete = true it is a photographer. */
fun BackendServer.account(form: Map<String, String>, complete: Boolean = false): String {
    val token = post("sign-up", form)["access_token"].asString
    if (complete) post(
        "me", mapOf(
            "type" to "photographer", "terms" to "1", "mobile" to "+447000000001", "country_iso" to "GB",
            "country_name" to "United Kingdom", "city_name" to "London", "name" to "Linked Studio"
        ), token
    )
    return token
}
