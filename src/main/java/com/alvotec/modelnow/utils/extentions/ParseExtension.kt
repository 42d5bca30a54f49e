/*
 * Gson helpers: the reified fromJson overloads build a TypeToken from the caller's type, so
 * generic targets such as List<Foo> keep their type arguments. The JsonObject readers pull one key
 * out as a typed primitive.
 */
package com.alvotec.modelnow.utils.extentions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.math.BigDecimal
import java.math.BigInteger

inline fun <reified T> Gson.fromJson(json: String): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)
inline fun <reified T> Gson.fromJson(json: Reader): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)
inline fun <reified T> Gson.fromJson(json: JsonReader): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)
inline fun <reified T> Gson.fromJson(json: JsonElement): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)

/**
 * Returns fallbackValue when the key is missing or JSON null, and throws for arrays or objects.
 * Otherwise it converts by T's class, and any unlisted T goes through asCharacter. Example:
 * {"n":"5"} with T=Int gives 5, since Gson parses string primitives.
 */
inline fun <reified T> JsonObject.getPrimitivesWithFallback(key: String, fallbackValue: T?): T? {
    val subElement = this[key]

    if (subElement == null || subElement.isJsonNull) {
        /* se o valor não existe ou é nulo */
        return fallbackValue
    }

    if (!subElement.isJsonPrimitive) {
        throw IllegalArgumentException("is not primitive")
    }

    return when (T::class) {
        String::class -> subElement.asString
        Boolean::class -> subElement.asBoolean
        Int::class -> subElement.asInt
        Float::class -> subElement.asFloat
        Double::class -> subElement.asDouble
        Long::class -> subElement.asLong
        Short::class -> subElement.asShort
        Byte::class -> subElement.asByte
        Number::class -> subElement.asNumber
        BigDecimal::class -> subElement.asBigDecimal
        BigInteger::class -> subElement.asBigInteger
        else -> subElement.asCharacter
    } as T
}

/**
 * Only a missing key yields null here; a JSON null value reaches asString and Gson throws.
 */
fun JsonObject.getAsString(key: String): String? = this[key]?.asString
fun JsonObject.getAsBoolean(key: String): Boolean? = this[key]?.asBoolean
fun JsonObject.getAsInt(key: String): Int? = this[key]?.asInt
