/*
 * Animates a card between shown and hidden, treating VISIBLE as expanded and INVISIBLE or GONE as
 * collapsed. Any visibility change that flips that state runs through setVisibility, which rotates
 * imageArrow, starts a fade-plus-bounds transition on an ancestor container and then applies the
 * value; expand, collapse and toggleExpandCollapse only set visibility. isAnimating drops further
 * changes for animDuration milliseconds.
 */
package com.alvotec.modelnow.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.card.MaterialCardView
import com.alvotec.modelnow.utils.extentions.RotateValues
import com.alvotec.modelnow.utils.extentions.rotateTo

class ExpandableCardView : MaterialCardView {

    constructor(context: Context) : super(context) {
        isExpanded = (visibility == VISIBLE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isExpanded = (visibility == VISIBLE)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isExpanded = (visibility == VISIBLE)
    }

    private var isExpanded = false
    var imageArrow: ImageView? = null
    /**
     * Used both as the transition length and as the delay before isAnimating clears.
     */
    val animDuration = 500L
    var isAnimating = false

    fun isExpanded() = (visibility == VISIBLE)

    override fun onFinishInflate() {
        super.onFinishInflate()
        isExpanded = (visibility == VISIBLE)
    }

    /**
     * Direction follows the current visibility, not the requested value: a visible card collapses,
     * any other expands. A request that keeps the card shown or hidden is applied without animation.
     */
    override fun setVisibility(visibility: Int) {
        // Calls during an animation are dropped, not queued, so the card keeps its current
        // visibility.
        if (isAnimating) {
            return
        }
        // Example: a GONE card asked for INVISIBLE stays collapsed, so the value is set directly.
        if ((visibility == VISIBLE) == isExpanded()) {
            super.setVisibility(visibility)
            return
        }
        isAnimating = true
        if (isExpanded()) { // === collapse
            animateArrow(isExpanded())
            // The transition root is the great-grandparent if it is a ViewGroup, else the
            // grandparent, else the parent, so sibling views moved by the size change are animated
            // too.
            collapseAnimation(parent?.parent?.parent as? ViewGroup ?: (parent?.parent as? ViewGroup
                ?: parent as ViewGroup))
        } else {
            animateArrow(isExpanded())
            expandAnimation(parent?.parent?.parent as? ViewGroup ?: (parent?.parent as? ViewGroup
                ?: parent as ViewGroup))
        }
        // Clears the lock after 500 ms, matching the transition length.
        this.postDelayed(
            {
                isAnimating = false
            }, animDuration
        )
        // Must follow beginDelayedTransition, which records the current layout as the start of the
        // animation.
        super.setVisibility(visibility)
    }

    fun expand() {
        this.visibility = View.VISIBLE
    }

    fun collapse() {
        this.visibility = View.GONE
    }

    fun toggleExpandCollapse() {
        if (isAnimating) {
            return
        }
        if (isExpanded()) { // === collapse
            collapse()
        } else {
            expand()
        }
    }

    fun animateArrow(isExpanded: Boolean) {
        imageArrow?.rotateTo(if (isExpanded) RotateValues.CW_90 else RotateValues.R_0)
    }

    /**
     * Built once on first use and reused for every expand; collapseAnim below is the same set with
     * a fade out.
     */
    private val expandAnim by lazy {
        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade(Fade.IN))
            addTransition(ChangeBounds())
            startDelay = 0
            duration = animDuration
            interpolator = DecelerateInterpolator()
        }
    }

    private val collapseAnim by lazy {
        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade(Fade.OUT))
            addTransition(ChangeBounds())
            startDelay = 0
            duration = animDuration
            interpolator = DecelerateInterpolator()
        }
    }

    private fun expandAnimation(rootContainer: ViewGroup) {
        TransitionManager.beginDelayedTransition(
            rootContainer,
            expandAnim
        )
    }

    private fun collapseAnimation(rootContainer: ViewGroup) {
        TransitionManager.beginDelayedTransition(
            rootContainer,
            collapseAnim
        )
    }
}
