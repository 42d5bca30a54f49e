/*
 * Maps three list responses (favourite models, loved images and the model feed) onto the common
 * ModelFeedItemDTO. Each response has an item mapper that copies six fields and a list mapper that
 * applies it to every entry of models. Favourites and feed items take their picture from avatar,
 * while loved-image items take it from image. A null models list yields null rather than an empty
 * list.
 */
@file:JvmName("ModelFeedItemDTOKt")

package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.responses.FavoriteModelsResponse
import com.alvotec.modelnow.models.network.responses.LovedImagesResponse
import com.alvotec.modelnow.models.network.responses.ModelFeedResponse

@Suppress("unused")
fun FavoriteModelsResponse.Models.toModelFeedItem(): ModelFeedItemDTO {
    return ModelFeedItemDTO(
        image = avatar,
        displayName = displayName,
        id = id,
        location = location,
        isPremium = isPremium,
        userId = userId
    )
}

/**
 * Returns null when models is null and an empty list when models is empty, so callers must handle
 * both cases.
 */
fun FavoriteModelsResponse.toModelFeedItemList(): List<ModelFeedItemDTO>? {
    return models?.map { it.toModelFeedItem() }
}

/**
 * Differs from the other two item mappers: the picture comes from image rather than avatar, and
 * isPremium is always null because this source supplies no premium value.
 */
@Suppress("unused")
fun LovedImagesResponse.Models.toModelFeedItem(): ModelFeedItemDTO {
    return ModelFeedItemDTO(
        image = image,
        displayName = displayName,
        id = id,
        location = location,
        isPremium = null,
        userId = userId
    )
}

fun LovedImagesResponse.toModelFeedItemList(): List<ModelFeedItemDTO>? {
    return models?.map { it.toModelFeedItem() }
}

/**
 * Same mapping as the favourites item: the avatar fills image and isPremium is copied as it
 * stands.
 */
@Suppress("unused")
fun ModelFeedResponse.Model.toModelFeedItem(): ModelFeedItemDTO {
    return ModelFeedItemDTO(
        image = avatar,
        displayName = displayName,
        id = id,
        location = location,
        isPremium = isPremium,
        userId = userId
    )
}

fun ModelFeedResponse.toModelFeedItemList(): List<ModelFeedItemDTO>? {
    return models?.map { it.toModelFeedItem() }
}
