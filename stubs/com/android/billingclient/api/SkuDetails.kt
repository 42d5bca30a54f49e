// Stand-in for Google Play Billing (com.android.billingclient:billing): a product's details, read
// from its JSON (productId, type, price, price_amount_micros, price_currency_code, title,
// description). Tests build one from JSON or from fields.
package com.android.billingclient.api

import org.json.JSONException
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class SkuDetails @Throws(JSONException::class) constructor(val originalJson: String) {

    private val json = JSONObject(originalJson)

    val sku: String = json.getString("productId")
    val type: String = json.optString("type", BillingClient.SkuType.SUBS)
    val price: String = json.optString("price")
    val priceAmountMicros: Long = json.optLong("price_amount_micros")
    val priceCurrencyCode: String = json.optString("price_currency_code")
    val title: String = json.optString("title")
    val description: String = json.optString("description")

    /** Test-friendly: details from fields; price defaults to the amount formatted with its currency. */
    constructor(
        sku: String,
        priceAmountMicros: Long,
        priceCurrencyCode: String,
        price: String = formatPrice(priceAmountMicros, priceCurrencyCode),
        type: String = BillingClient.SkuType.SUBS,
        title: String = sku,
        description: String = ""
    ) : this(
        JSONObject()
            .put("productId", sku)
            .put("type", type)
            .put("price", price)
            .put("price_amount_micros", priceAmountMicros)
            .put("price_currency_code", priceCurrencyCode)
            .put("title", title)
            .put("description", description)
            .toString()
    )

    override fun equals(other: Any?): Boolean = other is SkuDetails && other.originalJson == originalJson
    override fun hashCode(): Int = originalJson.hashCode()
    override fun toString(): String = "SkuDetails: $originalJson"

    private companion object {
        fun formatPrice(micros: Long, currencyCode: String): String =
            NumberFormat.getCurrencyInstance(Locale.US).apply {
                currency = Currency.getInstance(currencyCode)
            }.format(micros / 1_000_000.0)
    }
}
