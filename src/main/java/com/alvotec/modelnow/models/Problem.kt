/*
 * Holds an error response read by Gson from the keys error, error_description and error_fields,
 * and builds a readable message from the description followed by one line per field description.
 */
package com.alvotec.modelnow.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Problem(

    @SerializedName("error")
    val error: String = "",

    @SerializedName("error_description")
    private val errorDescription: String = "",

    @SerializedName("error_fields")
    private val errorFields: List<JsonObject>? = listOf(),

    ) {
    var message: String = ""
        get() {
            // With no field errors the message is just the description, with no trailing newline.
            if (errorFields.isNullOrEmpty()) return errorDescription

            val errorMessage = buildString {
                appendLine(errorDescription)
                errorFields.forEach { map ->
                    val fields = map.keySet()
                    fields.forEach {
                        // A value that is not an object or lacks a string description falls back
                        // to an empty string and is skipped; for example
                        // {"email":{"description":"taken"}} adds the line "email : taken".
                        val description = runCatching { (map[it] as JsonObject)["description"].asString }.getOrDefault("")
                        if (description.isNotEmpty()) {
                            appendLine("$it : $description")
                        }
                    }
                }
            }
            return errorMessage
        }
        private set
}
