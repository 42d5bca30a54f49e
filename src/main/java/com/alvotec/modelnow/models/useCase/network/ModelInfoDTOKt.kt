/*
 * Maps two source types, a details response and a network model, onto the same profile carrier by
 * copying each field by name, so callers can consume either through one shape. The JvmName
 * annotation fixes the Java-visible class name that holds these top-level functions. Neither
 * mapper transforms or checks values, so nulls pass through unchanged.
 */
@file:JvmName("ModelInfoDTOKt")

package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.responses.ModelDetailsResponse

/**
 * Converts [ModelDetailsResponse] to [ModelInfoDTO]
 * */
fun ModelDetailsResponse.toModelInfoDto(): ModelInfoDTO {
    // Named arguments keep the mapping correct regardless of constructor parameter order. A new
    // profile field must be added here and in the other mapper.
    return ModelInfoDTO(
        about = this.about,
        age = this.age,
        agencyName = this.agencyName,
        beautyHeight = this.beautyHeight,
        bust = this.bust,
        dress = this.dress,
        ethnicityName = this.ethnicityName,
        eyes = this.eyes,
        gender = this.gender,
        hairColor = this.hairColor,
        hips = this.hips,
        waist = this.waist,
        id = this.id,
        lastName = this.lastName,
        languages = this.languages,
        disciplines = this.disciplines,
        categories = this.categories,
        location = this.location,
        shoes = this.shoes
    )
}

/**
 * Converts [Model] to [ModelInfoDTO]
 * */
fun Model.toModelInfoDto(): ModelInfoDTO {
    // Copies the same nineteen fields as the mapper above, so both sources produce comparable
    // carriers.
    return ModelInfoDTO(
        about= this.about,
        age = this.age,
        agencyName = this.agencyName,
        beautyHeight = this.beautyHeight,
        bust = this.bust,
        dress = this.dress,
        ethnicityName = this.ethnicityName,
        eyes = this.eyes,
        gender = this.gender,
        hairColor = this.hairColor,
        hips = this.hips,
        waist = this.waist,
        id = this.id,
        lastName = this.lastName,
        languages = this.languages,
        disciplines = this.disciplines,
        categories = this.categories,
        location = this.location,
        shoes = this.shoes
    )
}
