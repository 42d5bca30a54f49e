// Stand-in for Alerter (com.github.tapadoo:alerter): a notification banner. show() puts a small
// view (icon, title, text, buttons) at the top of the activity's or dialog's decor view and takes
// it away after its duration (3 s unless set or infinite), on hide(), or on a sideways swipe when
// enabled. One alert at a time: the one on screen is Alerter.current (title, text and button views).
package com.tapadoo.alerter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import kotlin.math.abs

class Alerter private constructor(private val decorView: ViewGroup?) {

    private val alert: Alert? = decorView?.let { Alert(it.context) }

    fun setTitle(title: CharSequence): Alerter = apply { alert?.titleView?.text = title }

    fun setText(text: CharSequence): Alerter = apply { alert?.textView?.text = text }

    fun setBackgroundColorRes(@ColorRes colorRes: Int): Alerter = apply {
        alert?.let { it.setBackgroundColor(it.context.getColor(colorRes)) }
    }

    fun setIcon(@DrawableRes iconRes: Int): Alerter = apply {
        alert?.iconView?.apply {
            setImageResource(iconRes)
            visibility = View.VISIBLE
        }
    }

    fun setIconColorFilter(@ColorInt color: Int): Alerter = apply { alert?.iconView?.setColorFilter(color) }

    fun addButton(text: CharSequence, @StyleRes style: Int, onClick: View.OnClickListener): Alerter = apply {
        alert?.addButton(text, style, onClick)
    }

    fun enableSwipeToDismiss(): Alerter = apply { alert?.swipeToDismiss = true }

    fun enableInfiniteDuration(infiniteDuration: Boolean): Alerter = apply { alert?.infiniteDuration = infiniteDuration }

    fun setDuration(milliseconds: Long): Alerter = apply { alert?.duration = milliseconds }

    /** Shows the alert in place of any alert on screen; null when there is no window to show it in. */
    fun show(): Alert? {
        // The alert is added and later removed at once, with no slide-in or slide-out. Alerter
        // animates the banner in from the top and out again.
        val parent = decorView ?: return null
        val alert = alert ?: return null
        current?.dismiss()
        parent.addView(
            alert,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        current = alert
        if (!alert.infiniteDuration) alert.postDelayed(alert.hideRunnable, alert.duration)
        return alert
    }

    companion object {
        internal const val DEFAULT_DURATION = 3000L

        /** The alert on screen, or null. */
        @JvmStatic
        var current: Alert? = null
            internal set

        @JvmStatic
        val isShowing: Boolean
            get() = current?.parent != null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity.window?.decorView as? ViewGroup)

        @JvmStatic
        fun create(dialog: Dialog): Alerter = Alerter(dialog.window?.decorView as? ViewGroup)

        @JvmStatic
        fun hide() {
            current?.dismiss()
        }
    }
}

class Alert internal constructor(context: Context) : LinearLayout(context) {
    val iconView = ImageView(context).apply { visibility = View.GONE }
    val titleView = TextView(context)
    val textView = TextView(context)
    val buttons = mutableListOf<Button>()
    private val buttonRow = LinearLayout(context)

    internal var duration = Alerter.DEFAULT_DURATION
    internal var infiniteDuration = false
    internal var swipeToDismiss = false
    internal val hideRunnable = Runnable { dismiss() }
    private var downX = 0f

    init {
        orientation = HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(iconView)
        val column = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(padding, 0, 0, 0)
            addView(titleView)
            addView(textView)
            addView(buttonRow)
        }
        addView(column, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    internal fun addButton(text: CharSequence, @StyleRes style: Int, onClick: View.OnClickListener) {
        val button = Button(context, null, 0, style).apply {
            this.text = text
            setOnClickListener(onClick)
        }
        buttons.add(button)
        buttonRow.addView(button)
    }

    /** Takes the alert off the screen. */
    fun dismiss() {
        // Takes the view off straight away. Alerter's hide first plays an exit animation and
        // removes the view only afterwards.
        removeCallbacks(hideRunnable)
        (parent as? ViewGroup)?.removeView(this)
        if (Alerter.current === this) Alerter.current = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeToDismiss) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX
            MotionEvent.ACTION_UP -> if (abs(event.rawX - downX) > width / 4f) dismiss()
        }
        return true
    }
}
