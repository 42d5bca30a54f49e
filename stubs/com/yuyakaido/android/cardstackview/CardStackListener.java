// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view): the callbacks of the card
// stack. A Java interface, so implementations may declare the parameters nullable or not.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
