/*
 * Consumes a back press for an ad card only when the key code is 4 (Android's back key) and the
 * card's state is 2, then asks the card to show again after a delay.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;

public final class LynxCardBackHandler extends AbstractActivityListener {
    public FeedAdLynxCard card;

    @Override
    public final boolean handleBack(int i) {
        if (i != 4 || this.card.state != 2) {
            return false;
        }
        this.card.showCardWithDelay();
        return true;
    }

    public LynxCardBackHandler(FeedAdLynxCard feedAdLynxCard, Activity activity) {
        super(activity);
        this.card = feedAdLynxCard;
    }
}
