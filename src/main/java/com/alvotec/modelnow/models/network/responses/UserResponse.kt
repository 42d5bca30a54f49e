/*
 * Gson-mapped user record. Its "type" string says whether the "model" object or the "member"
 * object applies, and isModel() makes that check.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.Pro

open class UserResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("model")
    var model: Model? = null,
    @SerializedName("member")
    var member: Pro? = null
) {
    var isPremium: Boolean? = null
    var signedUpAs: String? = null
    /**
     * Starts as "unsubscribed" until something sets it.
     */
    var subscriptionType: String = "unsubscribed"
    var hadPreviousSubscription: Boolean = false

    /**
     * Returns null when type is missing, and true only for exactly "model". Any other value
     * returns false.
     */
    fun isModel(): Boolean? {
        return type?.let{
            it == "model"
        }
    }
}
