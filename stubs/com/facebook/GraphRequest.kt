// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Graph API. A "me" request
// made with the token of the test account set by LoginManager.testAccount answers that account's
// id and e-mail (the fields asked for in the "fields" parameter); any other token gets an OAuth
// error.
package com.facebook

import android.os.Bundle
import com.facebook.login.LoginManager
import org.json.JSONObject

class GraphRequest private constructor(
    val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters: Bundle = Bundle()

    /** Runs the request on the calling thread, then hands the answer to the callback as well. */
    fun executeAndWait(): GraphResponse {
        val account = LoginManager.testAccount
        val token = accessToken
        val response = if (token != null && !token.isExpired && account != null && token.userId == account.first) {
            val fields = parameters.getString("fields")?.split(',')?.map { it.trim() } ?: listOf("id")
            val json = JSONObject()
            if ("id" in fields) json.put("id", account.first)
            if ("email" in fields) json.put("email", account.second)
            GraphResponse(this, json, null)
        } else {
            GraphResponse(this, null, FacebookRequestError(190, "OAuthException", "Invalid OAuth access token."))
        }
        callback?.onCompleted(response.jsonObject, response)
        return response
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback): GraphRequest =
            GraphRequest(accessToken, callback)
    }
}

class GraphResponse(val request: GraphRequest, val jsonObject: JSONObject?, val error: FacebookRequestError?)

class FacebookRequestError(val errorCode: Int, val errorType: String?, val errorMessage: String?)
