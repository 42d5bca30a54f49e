/*
 * Describes a casting list response that Gson fills by mapping each @SerializedName key onto a
 * constructor property, with Casting entries alongside a total count. Every property is nullable,
 * so a key missing from the JSON leaves null and callers must check before use.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Applicants
import com.alvotec.modelnow.models.network.Image

/**
 * total is read from the response on its own and is not derived from the size of castings.
 */
data class MyCastingResponse(

        @SerializedName("castings")
        val castings : List<Casting>?,
        @SerializedName("total")
        val total : Int?) {
    data class Casting (

            @SerializedName("applicants")
            val applicants : Applicants?,
            @SerializedName("application_ends_at")
            val applicationEndsAt : String?,
            @SerializedName("payment_type")
            var paymentType : String?,
            @SerializedName("is_featured")
            val isFeatured : Boolean?,
            @SerializedName("is_online")
            val isOnline : Boolean?,
            @SerializedName("is_open")
            val isOpen : Boolean?,
            @SerializedName("continent")
            val continent : String?,
            @SerializedName("cover_image")
            val coverImage : Image?,
            @SerializedName("has_been_moderated")
            val hasBeenModerated : Boolean?,
            @SerializedName("id")
            val id : String?,
            @SerializedName("is_active")
            val isActive : Boolean?,
            @SerializedName("is_approved")
            val isApproved : Boolean?,
            @SerializedName("location")
            val location : String?,
            @SerializedName("title")
            val title : String?
                    )
}
