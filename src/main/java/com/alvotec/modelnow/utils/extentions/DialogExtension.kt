/*
 * Builds and shows the app's dialogs from a fragment or a context. The picker dialog inflates a
 * layout with two cards; a tap on either card reports camera (true) or gallery (false) to the
 * callback and then dismisses the dialog. The Fragment version only forwards to the Context
 * version. The two createAlertDialog overloads build a themed Material dialog from plain strings
 * or from string resource ids. They add a title and a positive button only when these are given,
 * and return the dialog without showing it, so the caller chooses when to show it.
 */
package com.alvotec.modelnow.utils.extentions

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.LayoutPhotoPickerBinding
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

fun Context.showPickerChooserDialog(isCameraSelected: (Boolean) -> Unit) {
    val binding = LayoutPhotoPickerBinding.inflate(LayoutInflater.from(this))
    // Outside taps and Back do not close this dialog, so it closes through a card or through
    // Cancel, whose null listener leaves it to dismiss on its own.
    val dialog = AlertDialog.Builder(this)
        .setTitle(R.string.image_picker_dialog_title)
        .setMessage(R.string.image_picker_dialog_body)
        .setView(binding.root)
        .setCancelable(false)
        .setNegativeButton("Cancel", null)
        .create()

    // The callback runs before dismiss, with true meaning the camera card was chosen.
    binding.mcvCamera.setOnClickDebounced {
        isCameraSelected(true)
        dialog.dismiss()
    }

    binding.mcvGallery.setOnClickDebounced {
        isCameraSelected(false)
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * requireContext throws if the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.showPickerChooserDialog(isCameraSelected: (Boolean) -> Unit) =
    requireContext().showPickerChooserDialog(isCameraSelected)

fun Fragment.createAlertDialog(
    title: String? = null,
    message: String,
    positiveBtnName: Int? = null,
    positiveBtnAction: DialogInterface.OnClickListener? = null,
    negativeBtnName: Int = R.string.dialog_default_btn_cancel,
    negativeBtnAction: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.ThemeOverlay_App_MaterialAlertDialog
    ).apply {
        // A null title leaves the dialog without a title rather than setting an empty one.
        title?.let { setTitle(it) }
    }
    return builder
        .setMessage(message)
        .setCancelable(cancelable)
        .apply { positiveBtnName?.let { setPositiveButton(it, positiveBtnAction) } }
        .setNegativeButton(negativeBtnName, negativeBtnAction)
        .create()
}

fun Fragment.createAlertDialog(
    title: Int? = null,
    message: Int,
    positiveBtnName: Int? = null,
    positiveBtnAction: DialogInterface.OnClickListener? = null,
    negativeBtnName: Int = R.string.dialog_default_btn_cancel,
    negativeBtnAction: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.ThemeOverlay_App_MaterialAlertDialog
    ).apply {
        // In this overload every id is resolved through getString, so each must name a string
        // resource.
        title?.let { setTitle(getString(it)) }
    }
    return builder
        .setMessage(getString(message))
        .setCancelable(cancelable)
        .apply { positiveBtnName?.let { setPositiveButton(it, positiveBtnAction) } }
        .setNegativeButton(getString(negativeBtnName), negativeBtnAction)
        .create()
}
