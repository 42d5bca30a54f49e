/*
 * Flattens image metadata into indexed form keys, such as images[0][width], so several images can
 * share one map.
 */
@file:JvmName("ImageMetaDataKt")

package com.alvotec.modelnow.models.core

fun ImageMetaData.toHashMap(
    index: Int = 0
): HashMap<String, Any> {
    val hashMap = HashMap<String, Any>()
    hashMap["images[$index][width]"] = width
    hashMap["images[$index][height]"] = height
    hashMap["images[$index][size]"] = size
    hashMap["images[$index][content_type]"] = "image/jpeg"
    // Names come from the clock, so calls within the same millisecond get equal names.
    hashMap["images[$index][name]"] = "${System.currentTimeMillis()}.jpg"
    return hashMap
}
