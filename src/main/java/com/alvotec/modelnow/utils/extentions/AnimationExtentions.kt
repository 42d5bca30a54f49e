/*
 * Extension helpers set a View's rotation, alpha and scale, either at once or through animators
 * whose update listeners write the property on each frame. The show and hide helpers call showIf
 * when an animated show starts and when an animated hide ends. This keeps the view visible for the
 * whole fade in either direction.
 */
package com.alvotec.modelnow.utils.extentions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.Pair

/**
 * Rotates to an absolute angle, starting from the view's current rotation.
 */
fun View.rotateTo(
    rotateValues: RotateValues,
    animate: Boolean = true
) {
    if (animate.not()) {
        this.rotation = rotateValues.value
        return
    }
    val rotationAnimation = ObjectAnimator.ofFloat(rotation, rotateValues.value)
    rotationAnimation.duration
    rotationAnimation.addUpdateListener {
        rotation = it.animatedValue as Float
    }
    rotationAnimation.start()
}

/**
 * Animates from the first angle to the second, even when the view is at neither. Without animation
 * it jumps straight to the second.
 */
fun View.rotateFromTo(
    rotateValues: Pair<Float, Float>,
    animate: Boolean = true
) {
    if (animate.not()) {
        this.rotation = rotateValues.second
        return
    }
    val animator = ObjectAnimator.ofFloat(rotateValues.first, rotateValues.second)
    animator.duration
    animator.addUpdateListener {
        this.rotation = it.animatedValue as Float
    }
    animator.start()
}

/**
 * Rotates relative to the current angle. For example, at 90 with a value of 45 it ends at 135.
 */
fun View.rotateBy(
    rotateValues: RotateValues,
    animate: Boolean = true
) {
    if (animate.not()) {
        this.rotation = rotation + rotateValues.value
        return
    }
    // Both ends are read from rotation once, when the call starts.
    val rotationAnimation = ObjectAnimator.ofFloat(rotation, rotation + rotateValues.value)
    rotationAnimation.duration
    rotationAnimation.addUpdateListener {
        rotation = it.animatedValue as Float
    }
    rotationAnimation.start()
}


fun View.showHideWithAlphaAndScale(show: Boolean, animate: Boolean) {
    if (!animate) {
        // Without animation, alpha and both scales jump straight to fully shown or fully hidden.
        val value = if (show) 1.0f else 0.0f
        alpha = value
        scaleY = value
        scaleX = value
        showIf(show)
        return
    }
    val interpolator: TimeInterpolator = LinearInterpolator()
    // Showing runs 0 to 1 and hiding runs 1 to 0. The same value drives alpha and both scale axes
    // together.
    val animator = (if (show) ValueAnimator.ofFloat(0.0f, 1.0f) else ValueAnimator.ofFloat(
        1.0f,
        0.0f
    )).apply {
        addUpdateListener {
            with(it.animatedValue as Float) {
                alpha = this
                scaleY = this
                scaleX = this
            }
        }
        duration = 200
        this@apply.interpolator = interpolator
    }
    // Only start is handled when showing, and only end when hiding. A hide that is cancelled
    // leaves visibility as it was.
    if (show) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                showIf(show)
            }

        })
    } else {
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showIf(show)
            }

            override fun onAnimationCancel(animation: Animator) {}

        })
    }
    animator.start()
}

/**
 * Fades alpha only, always animated over 200 ms, and leaves scale untouched.
 */
fun View.showHideWithAlpha(show: Boolean) {
    val interpolator: TimeInterpolator = LinearInterpolator()
    val animator = (if (show) ValueAnimator.ofFloat(0.0f, 1.0f) else ValueAnimator.ofFloat(
        1.0f,
        0.0f
    )).apply {
        addUpdateListener {
            with(it.animatedValue as Float) {
                alpha = this
            }
        }
        duration = 200
        this@apply.interpolator = interpolator
    }
    if (show) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                showIf(show)
            }

        })
    } else {
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showIf(show)
            }

            override fun onAnimationCancel(animation: Animator) {}

        })
    }
    animator.start()
}

/**
 * Returns an unstarted animator that passes progress from 0 to 1, or from 1 to 0 when forward is
 * false, to updateListener on each frame.
 */
fun getValueAnimator(
    forward: Boolean = true,
    duration: Long,
    interpolator: TimeInterpolator? = null,
    updateListener: (progress: Float) -> Unit
): ValueAnimator {
    val animator = when (forward) {
        true -> ValueAnimator.ofFloat(0f, 1f)
        else -> ValueAnimator.ofFloat(1f, 0f)
    }
    animator.addUpdateListener {
        updateListener(it.animatedValue as Float)
    }
    animator.duration = duration
    animator.interpolator = interpolator
    return animator
}
