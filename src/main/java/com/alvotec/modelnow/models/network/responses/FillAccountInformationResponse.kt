package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Answer to the account information step of sign-up; message, when present, is shown to the user.
 */
data class FillAccountInformationResponse(
    @SerializedName("message") val message: String?
)
