package com.alvotec.modelnow.utils.extentions

import android.content.Context
import androidx.core.app.ShareCompat

/**
 * Opens the system share chooser, offering dataToShare as plain text under the given chooser
 * title.
 */
fun Context.shareData(title: String? = null, dataToShare: String?) {
    ShareCompat.IntentBuilder(this)
        .setChooserTitle(title)
        .setText(dataToShare)
        .setType("text/plain")
        .startChooser()
}
