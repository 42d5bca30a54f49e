// Stand-in for Google Play Billing (com.android.billingclient:billing): a purchase, read from its
// original JSON receipt (productId or productIds, purchaseToken, acknowledged).
package com.android.billingclient.api

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a receipt as Play Billing does, but purchaseToken wins over token when both keys are
 * present, where the library reads token first.
 */
class Purchase @Throws(JSONException::class) constructor(val originalJson: String, val signature: String) {

    private val json = JSONObject(originalJson)

    val purchaseToken: String = json.optString("purchaseToken", json.optString("token"))

    val isAcknowledged: Boolean = json.optBoolean("acknowledged", true)

    val skus: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            val ids = json.optJSONArray("productIds")
            if (ids != null) {
                for (i in 0 until ids.length()) list.add(ids.optString(i))
            } else if (json.has("productId")) {
                list.add(json.optString("productId"))
            }
            return list
        }

    override fun equals(other: Any?): Boolean =
        other is Purchase && other.originalJson == originalJson && other.signature == signature
    override fun hashCode(): Int = originalJson.hashCode()
    override fun toString(): String = "Purchase. Json: $originalJson"
}
