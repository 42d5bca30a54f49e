/*
 * Holds just the fields one feed list item needs; every field is nullable, and items from loved
 * images always have a null isPremium.
 */
package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.Image

data class ModelFeedItemDTO(
    val image: Image?,
    val displayName: String?,
    val id: String?,
    val location: String?,
    val isPremium: Boolean?,
    val userId: String?
)
