/*
 * A Parcelable set of nullable user, model and casting fields, all defaulting to null, so it can
 * travel in Android bundles.
 */
package com.alvotec.modelnow.models.useCase.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectMessageModel(
    var userId : String? = null,
    var modelId : String? = null,
    var imageUrl : String? = null,
    var modelName : String? = null,
    var modelType : String? = null,
    var castingId: String? = null
) : Parcelable
