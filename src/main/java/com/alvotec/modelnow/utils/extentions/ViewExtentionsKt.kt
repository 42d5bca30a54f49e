/*
 * Extension helpers for Android UI code: they put click and colour spans on text, show snackbars,
 * switch view visibility, convert between dp and px, set compound drawables and their tint, slide
 * a bottom navigation bar in and out, show or hide the soft keyboard, add RecyclerView dividers
 * and read a toggle group's selection. The View, Fragment and Context keyboard calls all funnel
 * into the Activity versions, which do the work through the window's insets controller. slideUp
 * and slideDown share one hide Runnable stored in the view's tag, so a slideUp can cancel a hide
 * that an earlier slideDown posted.
 */
@file:JvmName("ViewExtentionsKt")

package com.alvotec.modelnow.utils.extentions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import android.view.animation.DecelerateInterpolator
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

/**
 * The span covers indices start until end, so start 0 and end 5 covers characters 0 to 4. With
 * EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not covered by the span, and indices
 * outside the string make setSpan throw.
 */
fun SpannableString.addClickSpan(start: Int, end: Int, click: (view: View) -> Unit) {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click(widget)
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.addColorSpan(start: Int, end: Int, color: Int) {
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * A null receiver shows nothing, so callers can pass a view that may already be gone without
 * checking it first.
 */
fun View?.snackbar(message: String) {
    if (this != null) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
    }
}

fun View?.snackbar(@StringRes resId: Int) {
    if (this != null) {
        Snackbar.make(this, context.resources.getString(resId), Snackbar.LENGTH_SHORT).show()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showIf(condition: Boolean) {
    if (condition) show() else hide()
}

fun View.showOrInvisible(condition: Boolean) {
    if (condition) show() else invisible()
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False for both INVISIBLE and GONE, so it does not tell those two states apart.
 */
fun View.IsVisible(): Boolean{
    return visibility == View.VISIBLE
}

fun View.IsNotVisible(): Boolean{
    return visibility != View.VISIBLE
}

/**
 * Uses the system display density rather than a context's resources, and toInt truncates: at
 * density 2.625, 10.dp is 26.25, which becomes 26.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * The inverse truncates as well: at density 2.625, 26.px is about 9.9, which becomes 9, so a round
 * trip can lose a unit.
 */
val Int.px: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun TextInputLayout.clearError() {
    // Turning error mode off as well as clearing the text drops the error view, not just its
    // message.
    error = null
    isErrorEnabled = false
}

/**
 * Each setter replaces all four relative drawables, so it clears any drawable set on another side;
 * start is the left in left-to-right layouts and the right in right-to-left layouts.
 */
fun AppCompatTextView.setStartDrawable(@DrawableRes id: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, id), null, null, null)

fun AppCompatTextView.setTopDrawable(@DrawableRes id: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, id), null, null)

fun AppCompatTextView.setEndDrawable(@DrawableRes id: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, id), null)

fun AppCompatTextView.setBottomDrawable(@DrawableRes id: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(context, id))

/**
 * Tints whichever compound drawables are set when it runs, with one colour for every state.
 */
fun AppCompatTextView.setDrawableTint(@ColorRes id: Int) =
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, id)))

fun BottomNavigationView.slideUp() {
    // A hide still pending from slideDown is dropped, and the view is made VISIBLE first so a view
    // left GONE by slideDown can be seen while it slides back in.
    removeCallbacks(pendingHide)
    // Without a HideBottomViewOnScrollBehavior, showHideAnimated does nothing, so the bar only
    // becomes visible here, with no slide.
    show()
    showHideAnimated(true)
}

fun BottomNavigationView.slideDown(hideAfter: Boolean = true) {
    // With hideAfter false, the bar slides out but stays VISIBLE. If there is no animating
    // behaviour, it still turns GONE after the delay.
    showHideAnimated(false)
    // The 260 ms delay lets the slide-down animation play before the view becomes GONE.
    if (hideAfter) postDelayed(pendingHide, 260)
}

// One hide per view, kept in its tag, so that slideUp can remove every posted copy of it
private val BottomNavigationView.pendingHide: Runnable
    get() = tag as? Runnable ?: Runnable { hide() }.also { tag = it }

// Animates only when the view is driven by a HideBottomViewOnScrollBehavior in a CoordinatorLayout
private fun BottomNavigationView.showHideAnimated(show: Boolean) {
    (layoutParams as? CoordinatorLayout.LayoutParams)?.let {
        (it.behavior as? HideBottomViewOnScrollBehavior<BottomNavigationView>)?.let {
            if (show) it.slideUp(this) else it.slideDown(this)
        }
    }
}

/**
 * A fade-in and a bounds change run together for 500 ms, built once on first access.
 */
private val expandAnim by lazy {
    TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Fade(Fade.MODE_IN))
        addTransition(ChangeBounds())
        startDelay = 0L
        duration = 500L
        interpolator = DecelerateInterpolator()
    }
}
/**
 * Mirrors expandAnim but fades out.
 */
private val collapseAnim by lazy {
    TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Fade(Fade.MODE_OUT))
        addTransition(ChangeBounds())
        startDelay = 0L
        duration = 500L
        interpolator = DecelerateInterpolator()
    }
}

fun View.showKbd() {
    context.showKbd()
}

fun View.hideKbd() {
    context.hideKbd()
}

/**
 * A fragment with no activity attached has a null activity here, so the call does nothing.
 */
fun Fragment.showKbd() {
    activity?.showKbd()
}

fun Fragment.hideKbd() {
    activity?.hideKbd()
}

/**
 * Acts only when the context is itself an Activity; a wrapped context falls through the safe cast
 * and nothing happens.
 */
fun Context.showKbd() {
    (this as? Activity)?.showKbd()
}

fun Context.hideKbd() {
    (this as? Activity)?.hideKbd()
}

fun Activity.showKbd() {
    WindowInsetsControllerCompat(window, window.decorView)
        .show(WindowInsetsCompat.Type.ime())
}

fun Activity.hideKbd() {
    WindowInsetsControllerCompat(window, window.decorView)
        .hide(WindowInsetsCompat.Type.ime())
}

fun Activity.listenKeyboardChanges(block: () -> Unit) {
    val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
    // The block runs only when a change in controllable inset types includes the IME, and it is
    // told nothing about which way the keyboard changed.
    windowInsetsControllerCompat.addOnControllableInsetsChangedListener { controller, typeMask ->
        if (typeMask and WindowInsetsCompat.Type.ime() != 0) {
            block.invoke()
        }
    }
}

fun RecyclerView.tryAddDividerItemDecoration(@RecyclerView.Orientation orientation: Int, @DrawableRes drawableId: Int? = null) {
    val dividerItemDecoration = DividerItemDecoration(context, orientation)
    // A null id, or a drawable that fails to load, leaves the decoration's default divider in
    // place.
    drawableId?.let { id ->
        ContextCompat.getDrawable(context, id)?.let {
            dividerItemDecoration.setDrawable(it)
        }
    }
    // Each call adds another decoration, so calling this twice on one list draws two dividers per
    // item.
    addItemDecoration(dividerItemDecoration)
}

fun MaterialButtonToggleGroup.getSelectedItemIndex(): Int {
    val group = this
    // Multi-selection groups always get -1, because checkedButtonId is only meaningful for a
    // single checked button.
    if (group.isSingleSelection) {
        for (index in 0 until group.childCount) {
            // Returns the child position, not the id: with three buttons and the second one
            // checked, this gives 1.
            if (group.getChildAt(index).id == group.checkedButtonId) return index
        }
    }
    // Also returned when no child's id matches checkedButtonId.
    return -1
}
