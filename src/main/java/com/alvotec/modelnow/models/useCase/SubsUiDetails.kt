/*
 * Holds optional Android resource ids for a subscription plan's UI text; each stays null until
 * set.
 */
package com.alvotec.modelnow.models.useCase

class SubsUiDetails(
    var subscriptionSaveResId: Int? = null,
    var subscriptionPlanResId: Int? = null,
    var subscriptionPeriodResId: Int? = null,
    var subscriptionPriceDescriptionResId: Int? = null,
    var subscriptionDescriptionListResId: Int? = null
)
