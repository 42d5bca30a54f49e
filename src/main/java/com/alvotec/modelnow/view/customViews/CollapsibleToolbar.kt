/*
 * Maps the vertical offset reported by a parent AppBarLayout to EXPANDED, COLLAPSED or IDLE, and
 * calls onStateChange only when that state differs from the one stored in mCurrentState. It
 * listens only once attached, and only if its direct parent is an AppBarLayout.
 */
package com.alvotec.modelnow.view.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs

class CollapsibleToolbar : CollapsingToolbarLayout, AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset of 0 still reports EXPANDED.
     */
    internal var mCurrentState = State.IDLE

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Default ignores the state; assign a lambda to receive changes.
     */
    var onStateChange: (toolbarChange: State) -> Unit = { mCurrentState }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Provides a simple way to be notified when the offset of a layout has been changed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChange(State.EXPANDED)
            }
            mCurrentState = State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            // With totalScrollRange 200, offset -200 is COLLAPSED and -50 is IDLE.
            if (mCurrentState != State.COLLAPSED) {
                onStateChange(State.COLLAPSED)
            }
            mCurrentState = State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChange(State.IDLE)
            }
            mCurrentState = State.IDLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
