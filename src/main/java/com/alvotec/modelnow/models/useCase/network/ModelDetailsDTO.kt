/*
 * Holds one profile's details as a plain value: images, names, contact and location fields,
 * verification and premium flags, review figures and image sizing numbers. Every field is
 * nullable, so any of them may be absent.
 */
package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.Geo
import com.alvotec.modelnow.models.network.Image

/**
 * No field has a default, so each constructor call must pass every argument, null allowed; being a
 * data class, it gets field-wise equals, hashCode, copy and toString.
 */
data class ModelDetailsDTO(
    val avatar: Image?,
    val avatarUpdatedAt: String?,
    val castingsLeft: Int?,
    val coverImage: Image?,
    val displayName: String?,
    val firstName: String?,
    val geo: Geo?,
    val id: String?,
    val imageWidth: Float?,
    val isApproved: Boolean?,
    val email: String?,
    val isFacebookVerified: Boolean?,
    val isFavourited: Boolean?,
    val isInstagramVerified: Boolean?,
    val isPremium: Boolean?,
    val isProfessional: Boolean?,
    val isSmsVerified: Boolean?,
    val lastName: String?,
    val location: String?,
    val mobile: String?,
    val pornScore: String?,
    val resizeRatio: Float?,
    val reviewCount: Int?,
    val reviewRating: Float?,
    val shareUrl: String?,
    val signedUpAs: String?,
    val slug: String?,
    val subscriptionName: String?,
    val type: String?,
    val unreadMessages: Int?,
    val userId: String?,
    val photoX: Float?,
    val photoY: Float?,
)
