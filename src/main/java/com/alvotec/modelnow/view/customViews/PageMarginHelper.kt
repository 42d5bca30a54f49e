package com.alvotec.modelnow.view.customViews

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of a horizontal pager-like list: a margin between pages, and enough space
 * before the first and after the last page for them to sit in the middle of the list.
 */
class PageMarginHelper(context: Context) : RecyclerView.ItemDecoration() {

    private val pageMargin = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val pageWidth = view.layoutParams?.width?.takeIf { it > 0 } ?: view.measuredWidth.takeIf { it > 0 } ?: run {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
            )
            view.measuredWidth
        }
        val edge = ((parent.width - pageWidth) / 2).coerceAtLeast(pageMargin)
        outRect.left = if (position == 0) edge else pageMargin
        outRect.right = if (position == count - 1) edge else pageMargin
    }
}
