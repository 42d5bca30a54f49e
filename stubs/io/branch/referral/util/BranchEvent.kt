// Stand-in for Branch (io.branch.sdk.android): link service, events. Records every logged event in
// memory (BranchEvent.loggedEvents) instead of sending it.
package io.branch.referral.util

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Two constants only, unlike the SDK's enum, which also has standard events such as ADD_TO_CART,
 * VIEW_ITEM and COMPLETE_REGISTRATION.
 */
enum class BRANCH_STANDARD_EVENT {
    PURCHASE,
    ADD_PAYMENT_INFO
}

/**
 * One schema only, unlike the SDK's enum, which also has others such as COMMERCE_PRODUCT.
 */
enum class BranchContentSchema {
    COMMERCE_SERVICE
}

/** An ISO 4217 currency; getValue answers null for a code that is not one. */
class CurrencyType private constructor(val code: String) {
    override fun equals(other: Any?): Boolean = other is CurrencyType && other.code == code
    override fun hashCode(): Int = code.hashCode()
    override fun toString(): String = code

    companion object {
        @JvmStatic
        fun getValue(code: String?): CurrencyType? {
            if (code.isNullOrEmpty()) return null
            return try {
                CurrencyType(Currency.getInstance(code.uppercase()).currencyCode)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

class ContentMetadata {
    @JvmField var contentSchema: BranchContentSchema? = null
    @JvmField var quantity: Double? = null
    @JvmField var price: Double? = null
    @JvmField var currencyType: CurrencyType? = null
    @JvmField var productName: String? = null

    fun setContentSchema(schema: BranchContentSchema?): ContentMetadata = apply { contentSchema = schema }
    fun setQuantity(quantity: Double?): ContentMetadata = apply { this.quantity = quantity }
    fun setPrice(price: Double?, currency: CurrencyType?): ContentMetadata = apply {
        this.price = price
        this.currencyType = currency
    }
    fun setProductName(name: String?): ContentMetadata = apply { productName = name }
}

/**
 * Takes only a standard event, unlike the SDK's BranchEvent, which also has a constructor that
 * takes a custom event name as a String.
 */
class BranchEvent(@JvmField val eventName: BRANCH_STANDARD_EVENT) {
    @JvmField val contentItems: MutableList<BranchUniversalObject> = mutableListOf()
    @JvmField var transactionID: String? = null
    @JvmField var currency: CurrencyType? = null
    @JvmField var revenue: Double? = null
    @JvmField var description: String? = null

    fun addContentItems(vararg items: BranchUniversalObject): BranchEvent = apply { contentItems.addAll(items) }
    fun setTransactionID(id: String?): BranchEvent = apply { transactionID = id }
    fun setCurrency(currency: CurrencyType?): BranchEvent = apply { this.currency = currency }
    fun setRevenue(revenue: Double): BranchEvent = apply { this.revenue = revenue }
    fun setDescription(description: String?): BranchEvent = apply { this.description = description }

    fun logEvent(context: Context): Boolean {
        loggedEvents.add(this)
        return true
    }

    companion object {
        /** Every event logged so far, in order (test-readable). */
        @JvmStatic
        val loggedEvents: MutableList<BranchEvent> = CopyOnWriteArrayList()
    }
}
