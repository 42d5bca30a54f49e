// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view): a RecyclerView showing its
// items as a stack of cards (see CardStackLayoutManager); swipe() swipes the top card away.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** Swipes the top card as the layout manager's SwipeAnimationSetting says. */
    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipe()
    }
}
