// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view): the card stack layout. Lays
// out the top card (item topPosition) filling the view. swipe() animates the top card off to the
// left or right (SwipeAnimationSetting), then reports onCardDisappeared(view, position) and
// onCardSwiped(direction) and moves on to the next item; each item that comes on top is reported
// once with onCardAppeared(view, position). Items removed before the top keep the top on the same
// card, so a list replaced after the last swipe starts again from its first card.
package com.yuyakaido.android.cardstackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var appearedPosition = RecyclerView.NO_POSITION
    private var swiping = false

    /** Adapter position of the card on top. */
    var topPosition: Int = 0
        private set

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition > state.itemCount) topPosition = state.itemCount
        if (topPosition >= state.itemCount) return
        val view = recycler.getViewForPosition(topPosition)
        addView(view)
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        )
        layoutDecorated(view, paddingLeft, paddingTop, paddingLeft + width, paddingTop + height)
        view.translationX = 0f
        view.rotation = 0f
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        if (topPosition < state.itemCount && appearedPosition != topPosition) {
            val view = getChildAt(0) ?: return
            appearedPosition = topPosition
            listener.onCardAppeared(view, topPosition)
        }
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        topPosition = 0
        appearedPosition = RecyclerView.NO_POSITION
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (positionStart < topPosition) {
            topPosition -= minOf(itemCount, topPosition - positionStart)
            appearedPosition = RecyclerView.NO_POSITION
        }
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (positionStart < topPosition) {
            topPosition += itemCount
            appearedPosition = RecyclerView.NO_POSITION
        }
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        appearedPosition = RecyclerView.NO_POSITION
    }

    /** Swipes the top card; a swipe already under way or an empty stack does nothing. */
    internal fun swipe() {
        val view = getChildAt(0)
        if (swiping || view == null || topPosition >= itemCount) return
        swiping = true
        val setting = swipeAnimationSetting
        val sign = if (setting.direction == Direction.Left) -1f else 1f
        view.animate()
            .translationX(sign * width * 1.5f)
            .rotation(sign * 20f)
            .setDuration(setting.duration.toLong())
            .setInterpolator(setting.interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    swiping = false
                    val swipedPosition = topPosition
                    listener.onCardDisappeared(view, swipedPosition)
                    topPosition = swipedPosition + 1
                    listener.onCardSwiped(setting.direction)
                    requestLayout()
                }
            })
            .start()
    }
}
