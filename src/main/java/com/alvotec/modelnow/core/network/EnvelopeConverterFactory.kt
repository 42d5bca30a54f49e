/*
 * Turns Retrofit response bodies into objects by unwrapping the "data" member of the backend's
 * envelope, and writes request bodies as JSON. Both converters share one Gson instance.
 */
package com.alvotec.modelnow.core.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The backend wraps every payload as {"status": "success", "data": ...}: responses are read from
 * "data" with the app's Gson, request bodies are written as JSON with it.
 */
class EnvelopeConverterFactory(private val gson: Gson) : Converter.Factory() {

    /**
     * Never returns null, so Retrofit picks this converter for every response type before any
     * later factory.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use {
            val envelope = gson.fromJson(it.charStream(), JsonElement::class.java)
            // {"status":"success","data":{"id":3}} yields {"id":3}; a top-level array, a primitive
            // or an object without "data" is parsed whole.
            val data = (envelope as? JsonObject)?.get("data") ?: envelope
            gson.fromJson<Any?>(data, type)
        }
    }

    /**
     * Serialises with the declared parameter type, not the value's runtime class.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
