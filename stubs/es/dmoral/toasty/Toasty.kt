// Stand-in for Toasty (com.github.GrenderG:Toasty): styled toasts. Each call makes a plain
// android.widget.Toast with the message (the caller shows it).
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Each overload returns Toast.makeText's plain toast, unlike Toasty, whose info, success, warning
 * and error toasts get a tinted background and an icon.
 */
object Toasty {
    @JvmStatic fun normal(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun normal(context: Context, @StringRes message: Int, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun info(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun info(context: Context, @StringRes message: Int, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun success(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun success(context: Context, @StringRes message: Int, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun warning(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun warning(context: Context, @StringRes message: Int, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun error(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
    @JvmStatic fun error(context: Context, @StringRes message: Int, duration: Int): Toast = Toast.makeText(context, message, duration)
}
