/*
 * Carries one model's profile fields, each nullable, so any reader must handle a field being
 * absent.
 */
package com.alvotec.modelnow.models.useCase.network

/**
 * The eyes and languages lists may contain null entries, while disciplines and categories can only
 * be null as a whole list.
 */
data class ModelInfoDTO(
    val about: String?,
    val age: Int?,
    val agencyName: String?,
    val beautyHeight: String?,
    val bust: String?,
    val dress: String?,
    val ethnicityName: String?,
    val eyes: List<String?>?,
    val gender: String?,
    val hairColor: String?,
    val hips: String?,
    val waist: String?,
    val id: String?,
    val lastName: String?,
    val languages: List<String?>?,
    val disciplines: List<String>?,
    val categories: List<String>?,
    val location: String?,
    val shoes: String?
)
