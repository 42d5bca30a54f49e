/*
 * Styles chosen by showToast; DEFAULT gives Toasty's plain toast.
 */
package com.alvotec.modelnow.utils.extentions

enum class ToastType {
    INFO,
    ERROR,
    WARNING,
    SUCCESS,
    DEFAULT,
}
