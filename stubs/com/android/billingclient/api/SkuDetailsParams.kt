// Stand-in for Google Play Billing (com.android.billingclient:billing): the parameters of a SKU
// details query.
package com.android.billingclient.api

/**
 * Builds with an empty SKU list when none is set, where Play Billing's build throws instead.
 */
class SkuDetailsParams private constructor(val skuType: String, val skusList: List<String>) {

    class Builder internal constructor() {
        private var skuType: String? = null
        private var skusList: List<String> = emptyList()

        fun setType(type: String): Builder = apply { skuType = type }

        fun setSkusList(skusList: List<String>): Builder = apply { this.skusList = skusList.toList() }

        fun build(): SkuDetailsParams =
            SkuDetailsParams(skuType ?: throw IllegalArgumentException("SKU type must be set"), skusList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
