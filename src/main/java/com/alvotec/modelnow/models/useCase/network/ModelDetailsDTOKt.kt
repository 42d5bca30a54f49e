/*
 * Turns two source shapes, a details response and a network Model, into the same ModelDetailsDTO,
 * so later code handles one type whichever source was read. Both mappers copy each field by name,
 * unchanged: there are no defaults, conversions or checks, and null values pass straight through.
 * The two lists hold the same fields in the same order, so a field added to ModelDetailsDTO must
 * be added to both mappers or one source will stop compiling. The JvmName annotation fixes the
 * class name that Java callers see for these functions.
 */
@file:JvmName("ModelDetailsDTOKt")

package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.responses.ModelDetailsResponse

/**
 * Copies the response field for field into the DTO. Any nullable response value stays null in the
 * result, so callers must still check each field before use.
 */
@Suppress("unused")
fun ModelDetailsResponse.toModelDetailsDTO(): ModelDetailsDTO {
    return ModelDetailsDTO(
        avatar = avatar,
        avatarUpdatedAt = avatarUpdatedAt,
        castingsLeft = castingsLeft,
        coverImage = coverImage,
        displayName = displayName,
        firstName = firstName,
        geo = geo,
        id = id,
        imageWidth = imageWidth,
        isApproved = isApproved,
        email = email,
        isFacebookVerified = isFacebookVerified,
        isFavourited = isFavourited,
        isInstagramVerified = isInstagramVerified,
        isPremium = isPremium,
        isProfessional = isProfessional,
        isSmsVerified = isSmsVerified,
        lastName = lastName,
        location = location,
        mobile = mobile,
        pornScore = pornScore,
        resizeRatio = resizeRatio,
        reviewCount = reviewCount,
        reviewRating = reviewRating,
        shareUrl = shareUrl,
        signedUpAs = signedUpAs,
        slug = slug,
        subscriptionName = subscriptionName,
        type = type,
        unreadMessages = unreadMessages,
        userId = userId,
        photoX = photoX,
        photoY = photoY
    )
}

/**
 * Builds the same DTO from a network Model. Keep this argument list matched to the response mapper
 * above, so both sources fill identical fields and the DTO looks the same whichever one produced
 * it.
 */
fun Model.toModelDetailsDTO(): ModelDetailsDTO {
    return ModelDetailsDTO(
        avatar = avatar,
        avatarUpdatedAt = avatarUpdatedAt,
        castingsLeft = castingsLeft,
        coverImage = coverImage,
        displayName = displayName,
        firstName = firstName,
        geo = geo,
        id = id,
        imageWidth = imageWidth,
        isApproved = isApproved,
        email = email,
        isFacebookVerified = isFacebookVerified,
        isFavourited = isFavourited,
        isInstagramVerified = isInstagramVerified,
        isPremium = isPremium,
        isProfessional = isProfessional,
        isSmsVerified = isSmsVerified,
        lastName = lastName,
        location = location,
        mobile = mobile,
        pornScore = pornScore,
        resizeRatio = resizeRatio,
        reviewCount = reviewCount,
        reviewRating = reviewRating,
        shareUrl = shareUrl,
        signedUpAs = signedUpAs,
        slug = slug,
        subscriptionName = subscriptionName,
        type = type,
        unreadMessages = unreadMessages,
        userId = userId,
        photoX = photoX,
        photoY = photoY
    )
}
