/*
 * Reads an image's byte size and pixel size from a content URI without loading its pixels.
 * getImageFileMetadata combines a content resolver size query with a bounds-only bitmap decode
 * into one ImageMetaData, and a null URI gives back the default values.
 */
package com.alvotec.modelnow.utils.extentions

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import com.alvotec.modelnow.models.core.ImageMetaData

/**
 * Fetches image file size from the given URI.
 */
fun Context.getImageFileSize(uri: Uri?): Long {
    if (uri == null) return 0L
    var fileSize: Long = 0L
    // Size stays 0 if the query returns null, the SIZE column is missing (index -1) or the cursor
    // has no rows.
    this.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
        val indexOfTheColumnSize = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (indexOfTheColumnSize >= 0 && cursor.moveToFirst()) {
            fileSize = cursor.getLong(indexOfTheColumnSize)
        }
        cursor.close()
    }
    return fileSize
}

/**
 * Fetches image file metadata (size, width, height) from the given URI.
 */
fun Context.getImageFileMetadata(uri: Uri?): ImageMetaData {
    val imageMetaData = ImageMetaData()
    // A null uri returns the object with its default fields unchanged.
    if (uri == null) return imageMetaData
    val size: Long = getImageFileSize(uri)
    val widthHeight: Pair<Int, Int> = getImageWidthHeightFromUri(uri)
    imageMetaData.size = size
    imageMetaData.apply {
        width = widthHeight.first
        height = widthHeight.second
    }
    return imageMetaData
}

/**
 * Fetches image width and height from the given URI using BitmapFactory.
 */
private fun Context.getImageWidthHeightFromUri(uri: Uri?): Pair<Int, Int> {
    if (uri == null) {
        return Pair(0, 0)
    }
    val options = BitmapFactory.Options().apply {
        // Only the bounds are decoded, so no bitmap is allocated. If decoding fails, BitmapFactory
        // sets outWidth and outHeight to -1, and those values are returned as they are.
        inJustDecodeBounds = true
    }
    contentResolver.openInputStream(uri)?.use { inputStream ->
        BitmapFactory.decodeStream(inputStream, null, options)
    }
    val width = options.outWidth
    val height = options.outHeight
    return Pair(width, height)
}
