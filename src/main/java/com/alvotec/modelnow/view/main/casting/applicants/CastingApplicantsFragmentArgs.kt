/*
 * Carries three optional casting values between navigation destinations, stored under the fixed
 * keys castingId, castingTitle and castingImageUrl. toBundle and toSavedStateHandle write every
 * field, including nulls. fromBundle and fromSavedStateHandle read each key back, so a round trip
 * through either form yields an equal instance.
 */
package com.alvotec.modelnow.view.main.casting.applicants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CastingApplicantsFragmentArgs(
    val castingId: String? = null,
    val castingTitle: String? = null,
    val castingImageUrl: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("castingId", this.castingId)
        result.putString("castingTitle", this.castingTitle)
        result.putString("castingImageUrl", this.castingImageUrl)
        return result
    }

    /**
     * Builds a fresh handle on each call, so later changes to that handle do not touch this args
     * object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("castingId", this.castingId)
        result.set("castingTitle", this.castingTitle)
        result.set("castingImageUrl", this.castingImageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastingApplicantsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = CastingApplicantsFragmentArgs::class.java.classLoader
            val __castingId : String?
            if (bundle.containsKey("castingId")) {
                __castingId = bundle.getString("castingId")
            } else {
                __castingId = null
            }
            val __castingTitle : String?
            if (bundle.containsKey("castingTitle")) {
                __castingTitle = bundle.getString("castingTitle")
            } else {
                __castingTitle = null
            }
            val __castingImageUrl : String?
            if (bundle.containsKey("castingImageUrl")) {
                __castingImageUrl = bundle.getString("castingImageUrl")
            } else {
                __castingImageUrl = null
            }
            return CastingApplicantsFragmentArgs(__castingId, __castingTitle, __castingImageUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CastingApplicantsFragmentArgs {
            val __castingId : String?
            if (savedStateHandle.contains("castingId")) {
                __castingId = savedStateHandle["castingId"]
            } else {
                __castingId = null
            }
            val __castingTitle : String?
            if (savedStateHandle.contains("castingTitle")) {
                __castingTitle = savedStateHandle["castingTitle"]
            } else {
                __castingTitle = null
            }
            val __castingImageUrl : String?
            if (savedStateHandle.contains("castingImageUrl")) {
                __castingImageUrl = savedStateHandle["castingImageUrl"]
            } else {
                __castingImageUrl = null
            }
            return CastingApplicantsFragmentArgs(__castingId, __castingTitle, __castingImageUrl)
        }
    }
}
