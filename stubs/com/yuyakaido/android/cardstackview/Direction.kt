// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view): the direction of a swipe.
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left,
    Right,
    Top,
    Bottom
}
