/*
 * Loads an image into an ImageView with Glide, showing a spinning progress placeholder until it
 * arrives. It can also build a smaller thumbnail request that callers finish themselves.
 */
package com.alvotec.modelnow.utils.binding

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.Target
import com.alvotec.modelnow.core.GlideApp
import com.alvotec.modelnow.core.GlideRequest

@SuppressLint("CheckResult")
fun ImageView.setImageUrl(
    sourceUrl: Any?,
    transformations: Array<BitmapTransformation>? = null,
    loadOriginal: Boolean = true
) {
    // The spinner is started here so it keeps turning while it is the placeholder.
    val progressDrawable = CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }

    GlideApp.with(context)
        .load(sourceUrl)
        .run {
            fitCenter()
            if (transformations != null) {
                transform(*transformations)
            }
            // When loadOriginal is false, the block returns the builder as it is, so Glide sizes
            // the image to the view.
            if (loadOriginal.not()) return@run this
            override(Target.SIZE_ORIGINAL)
        }
        .format(DecodeFormat.PREFER_ARGB_8888)
        .placeholder(progressDrawable)
        .into(this)
}

@SuppressLint("CheckResult")
fun ImageView.makeThumbnailRequest(thumbnailUrl: Any?): GlideRequest<Drawable> {
    // This request is not started, so the caller must call into. thumbnail(0.1f) also loads a copy
    // at a tenth of the size, for example 100px wide for a 1000px image.
    return GlideApp.with(context)
        .load(thumbnailUrl)
        .thumbnail(0.1f)
}
