// Stand-in for Google Play Billing (com.android.billingclient:billing): the response code and
// debug message of a billing call.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString(): String = "Response Code: $responseCode, Debug Message: $debugMessage"
}
