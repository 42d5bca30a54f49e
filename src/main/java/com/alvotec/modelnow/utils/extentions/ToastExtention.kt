/*
 * Shows a short Toasty toast on the app context, styled by ToastType, from a message or a string
 * resource. DEFAULT and any unmatched type use the plain style.
 */
package com.alvotec.modelnow.utils.extentions

import android.widget.Toast
import es.dmoral.toasty.Toasty

fun showToast(message: String, toastTypes: ToastType = ToastType.DEFAULT) {
    when (toastTypes) {
        ToastType.INFO -> Toasty.info(getAppContext(), message, Toast.LENGTH_SHORT).show()
        ToastType.ERROR -> Toasty.error(getAppContext(), message, Toast.LENGTH_SHORT).show()
        ToastType.WARNING -> Toasty.warning(getAppContext(), message, Toast.LENGTH_SHORT).show()
        ToastType.SUCCESS -> Toasty.success(getAppContext(), message, Toast.LENGTH_SHORT).show()
        else -> Toasty.normal(getAppContext(), message, Toast.LENGTH_SHORT).show()
    }
}
 /**
  * This is the same mapping as the String overload, but Toasty resolves the text from resId.
  */
 fun showToast(resId: Int,toastTypes: ToastType = ToastType.DEFAULT) {
    when (toastTypes) {
        ToastType.INFO -> Toasty.info(getAppContext(), resId, Toast.LENGTH_SHORT).show()
        ToastType.ERROR -> Toasty.error(getAppContext(), resId, Toast.LENGTH_SHORT).show()
        ToastType.WARNING -> Toasty.warning(getAppContext(), resId, Toast.LENGTH_SHORT).show()
        ToastType.SUCCESS -> Toasty.success(getAppContext(), resId, Toast.LENGTH_SHORT).show()
        else -> Toasty.normal(getAppContext(), resId, Toast.LENGTH_SHORT).show()
    }
}
