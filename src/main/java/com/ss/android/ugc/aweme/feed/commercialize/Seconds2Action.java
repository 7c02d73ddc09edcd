package com.ss.android.ugc.aweme.feed.commercialize;

import app.feed.AdEventFactory;
import app.feed.FeedAdPresenter;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Timer callback: sends the ad's play_2s event once 2 s of the ad have played. */
public final class Seconds2Action implements Runnable {
    public final FeedAdPresenter presenter;

    public Seconds2Action(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Aweme aweme = presenter.aweme;
        if (aweme != null && aweme.isAd() && aweme.awemeRawAd != null) {
            AdEventFactory.create("draw_ad", "play_2s", aweme.awemeRawAd).send();
        }
    }
}
