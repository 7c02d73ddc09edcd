package com.ss.android.ugc.aweme.feed.commercialize;

import app.feed.FeedAdPresenter;
import app.feed.UrlTracker;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/** Timer callback: pings the tracking urls of one playback-seconds track of the ad. */
public final class PlaybackSecondsAction implements Runnable {
    public final FeedAdPresenter presenter;
    public final AwemeRawAd.SecondsTrack track;

    public PlaybackSecondsAction(FeedAdPresenter presenter, AwemeRawAd.SecondsTrack track) {
        this.presenter = presenter;
        this.track = track;
    }

    @Override
    public void run() {
        Aweme aweme = presenter.aweme;
        if (aweme != null && aweme.isAd() && aweme.awemeRawAd != null) {
            AwemeRawAd rawAd = aweme.awemeRawAd;
            UrlTracker.track("playback_seconds", track.trackUrlList, rawAd.creativeId, rawAd.logExtra);
        }
    }
}
