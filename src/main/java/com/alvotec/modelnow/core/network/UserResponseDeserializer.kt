/*
 * Builds a UserResponse from a user JSON object for Gson. It reads id and type, fills the fields
 * every user has, then hands the same JSON back to the Gson context to build either a Model or a
 * Pro, depending on isModel(). Missing or null subscription fields become defaults instead of
 * nulls.
 */
package com.alvotec.modelnow.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.Pro
import com.alvotec.modelnow.models.network.responses.UserResponse
import com.alvotec.modelnow.utils.extentions.getAsBoolean
import com.alvotec.modelnow.utils.extentions.getAsString
import java.lang.reflect.Type

/**
 * Must be registered with Gson for UserResponse; it calls the context for Model and Pro, so those
 * types must not route back here.
 */
class UserResponseDeserializer : JsonDeserializer<UserResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserResponse {
        // A missing key gives null through the safe calls, but asJsonObject throws if the root is
        // not a JSON object.
        val response = UserResponse(
            json?.asJsonObject?.get("id")?.asString,
            json?.asJsonObject?.get("type")?.asString
        )
        // Shared fields are set before the branch, so they are present whichever profile type
        // follows.
        deserializeGeneralFields(json, response)

        // When isModel() yields null, neither model nor member is set and both keep their
        // defaults.
        response.isModel()?.let { isModel ->
            if (isModel) {
                // The whole top-level object is passed, so Model reads its fields from the same
                // level as id and type.
                response.model = context?.deserialize(json, Model::class.java)
            } else {
                response.member = context?.deserialize(json, Pro::class.java)
            }
        }

        return response
    }

    private fun deserializeGeneralFields(
        json: JsonElement?,
        response: UserResponse
    ) {
        response.isPremium = json?.asJsonObject?.getAsBoolean("is_premium")
        response.signedUpAs = json?.asJsonObject?.getAsString("signed_up_as")
        // Missing or null values fall back to the default; non-primitive values are rejected
        response.subscriptionType = json?.asJsonObject?.let { jsonObject ->
            val element = jsonObject.get("subscription_name")
            if (element != null && !element.isJsonNull) {
                require(element.isJsonPrimitive) { "is not primitive" }
                element.asString
            } else {
                "unsubscribed"
            }
        } ?: "unsubscribed"
        // Same rule as subscription_name: absent or JSON null gives false, an array or object
        // fails require, and a primitive goes through Gson's asBoolean.
        response.hadPreviousSubscription = json?.asJsonObject?.let { jsonObject ->
            val element = jsonObject.get("had_previous_subscription")
            if (element != null && !element.isJsonNull) {
                require(element.isJsonPrimitive) { "is not primitive" }
                element.asBoolean
            } else {
                false
            }
        } ?: false
    }
}
