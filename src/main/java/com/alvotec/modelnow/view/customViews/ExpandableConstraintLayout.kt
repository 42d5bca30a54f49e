/*
 * A ConstraintLayout that shows or hides itself, optionally animating the change, and keeps an
 * optional arrow view rotated to match. expand, collapse and toggle set the one-shot shouldAnimate
 * flag and then assign visibility. The setVisibility override starts a delayed transition on the
 * chosen root before the real visibility change, so the transition can capture the start state.
 * isAnimating blocks further animated changes and toggles for animDuration.
 */
package com.alvotec.modelnow.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.alvotec.modelnow.utils.extentions.RotateValues
import com.alvotec.modelnow.utils.extentions.rotateTo

class ExpandableConstraintLayout : ConstraintLayout {

    private var rootViewToApplyTransition: ViewGroup? = null

    constructor(context: Context) : super(context) {
        isExpanded = visibility == View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isExpanded = visibility == View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        isExpanded = visibility == View.VISIBLE
    }

    private var isExpanded = false

    var isAnimating = false
    var view: View? = null
        set(value) {
            field = value
            // Snaps the new arrow to the current state without animating.
            animateArrow(isExpanded(), false)
        }

    var shouldAnimate = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        isExpanded = visibility == View.VISIBLE
    }

    override fun setVisibility(visibility: Int) {
        if (shouldAnimate) {
            // While a transition runs, the whole request is dropped, including the visibility
            // change, and shouldAnimate stays set.
            if (isAnimating) return
            isAnimating = true
            // The direction comes from the current visibility, read before super changes it, so a
            // visible layout always gets the fade-out set.
            if (isExpanded()) {
                // Without an explicit root, the transition runs on the topmost view of the
                // hierarchy, which must be a ViewGroup for the cast to succeed.
                this.rootViewToApplyTransition?.let {
                    collapseAnimation(it)
                } ?: collapseAnimation(rootView as ViewGroup)
            } else {
                this.rootViewToApplyTransition?.let {
                    expandAnimation(it)
                } ?: expandAnimation(rootView as ViewGroup)
            }
            // Clears the lock after 500 ms through the view's message queue.
            postDelayed({ isAnimating = false }, animDuration)
            // Resets the flag so that later plain visibility changes are not animated.
            shouldAnimate = false
        }
        super.setVisibility(visibility)
        // Runs on every visibility change, animated or not: CCW_180 when visible, R_0 otherwise.
        animateArrow(isExpanded())
    }

    val animDuration: Long = 500

    /**
     * Built on first use and then reused. Fade and bounds change run together over animDuration.
     */
    private val expandAnim: TransitionSet by lazy {
        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade(Fade.IN))
            addTransition(ChangeBounds())
            startDelay = 0
            duration = animDuration
            interpolator = DecelerateInterpolator()
        }
    }

    private val collapseAnim: TransitionSet by lazy {
        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade(Fade.OUT))
            addTransition(ChangeBounds())
            startDelay = 0
            duration = animDuration
            interpolator = DecelerateInterpolator()
        }
    }

    fun getRootViewToApplyTransition(): ViewGroup? {
        return rootViewToApplyTransition
    }

    fun setRootViewToApplyTransition(rootViewToApplyTransition: ViewGroup?) {
        this.rootViewToApplyTransition = rootViewToApplyTransition
    }

    /**
     * INVISIBLE counts as collapsed, so expand then makes the layout VISIBLE.
     */
    fun isExpanded() = visibility == View.VISIBLE

    fun expand(shouldAnimate: Boolean) {
        this.shouldAnimate = shouldAnimate
        visibility = View.VISIBLE
    }

    fun collapse(shouldAnimate: Boolean) {
        this.shouldAnimate = shouldAnimate
        visibility = View.GONE
    }

    fun toggle(shouldAnimate: Boolean) {

        // Toggles during a transition are ignored rather than queued.
        if (isAnimating) return
        if (isExpanded()) {
            collapse(shouldAnimate)
        } else {
            expand(shouldAnimate)
        }
    }

    private fun animateArrow(isExpanded: Boolean, animate: Boolean = true) {
        view?.let {
            it.rotateTo(if (isExpanded) RotateValues.CCW_180 else RotateValues.R_0, animate)
        }
    }

    private fun expandAnimation(rootContainer: ViewGroup) {
        TransitionManager.beginDelayedTransition(
            rootContainer, expandAnim
        )
    }

    private fun collapseAnimation(rootContainer: ViewGroup) {
        TransitionManager.beginDelayedTransition(
            rootContainer, collapseAnim
        )
    }


}
