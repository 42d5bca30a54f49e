/*
 * Converts casting details responses into DTOs, copying fields across one to one. The details
 * mapping sends preferences through the list overload, which gives null. A second overload parses
 * a JSON array of single-key objects into key and value-list pairs, using Gson taken from the Koin
 * root scope.
 */
package com.alvotec.modelnow.models.useCase.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.alvotec.modelnow.models.network.responses.CastingDetailsResponse
import com.alvotec.modelnow.utils.extentions.appContext
import org.koin.android.ext.android.getKoin

fun CastingDetailsResponse.toCastingDetailsDTO(): CastingDetailsDTO {

    return CastingDetailsDTO(
        applicationEndsAt = applicationEndsAt,
        creator = CastingDetailsDTO.Creator(
            avatar = creator?.avatar,
            id = creator?.id,
            signedUpAs = creator?.signedUpAs,
            isFacebookVerified = creator?.isFacebookVerified,
            isSmsVerified = creator?.isSmsVerified,
            isInstagramVerified = creator?.isInstagramVerified,
            totalCastings = creator?.totalCastings,
            reviewCount = creator?.reviewCount,
            reviewRating = creator?.reviewRating,
            location = creator?.location,
            recommended = creator?.recommended,
            name = creator?.name,
        ),
        description = description,
        hasApplied = hasApplied,
        id = id,
        images = images,
        isActive = isActive,
        isApproved = isApproved,
        isFeatured = isFeatured,
        isOnline = isOnline,
        isOpen = isOpen,
        location = location,
        payment = payment,
        paymentType = paymentType,
        pornScore = pornScore,
        preferences = preferences.toCastingDTOPreference(),
        title = title
    )
}

fun List<CastingDetailsResponse.Preferences>?.toCastingDTOPreference(

): List<CastingDetailsDTO.Preferences>? {
    // Not mapped; always returns null
    return null
}

fun JsonElement?.toCastingDTOPreference(

): List<Pair<String, List<String>>> {
    val list = mutableListOf<Pair<String, List<String>>>()
    if (this != null && this.isJsonArray) {
        // Gson is fetched only when there is an array to parse, so Koin must already be started
        // with a Gson definition by then.
        val scope = appContext.getKoin().scopeRegistry.rootScope
        val gson = scope.get<Gson>()
        // The outer runCatching drops any failure while walking the array and keeps whatever pairs
        // were added before it.
        runCatching {
            val array = this.asJsonArray
            array.forEach {

                // Each element is an object whose first key maps to an array of strings
                runCatching {
                    // The inner runCatching skips one bad element, such as a non-object, an empty
                    // object or a non-array value, and moves on to the next.
                    val obj = it.asJsonObject
                    if (obj != null) {
                        // Only the first key is read, and other keys in the same object are
                        // dropped; {"hair":["brown","black"],"eyes":["blue"]} gives ("hair",
                        // [brown, black]).
                        val key = obj.keySet().first()
                        val valuesJson = obj.getAsJsonArray(key)
                        val values = gson.fromJson<List<String>>(valuesJson,
                            object : TypeToken<List<String>>() {}.type
                        )
                        list.add(Pair(key, values))
                    }
                }
            }
        }
    }
    // Null or non-array input gives an empty list, never null.
    return list
}
