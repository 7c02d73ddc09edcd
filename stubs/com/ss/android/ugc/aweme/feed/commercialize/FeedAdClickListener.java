package com.ss.android.ugc.aweme.feed.commercialize;

import android.view.View;

import app.feed.FeedAdPresenter;

/**
 * Plain stand-in for the ad SDK's click handling of a feed ad's action button: no ad service is
 * part of this build, so a click opens no ad and reports nothing.
 */
public final class FeedAdClickListener implements View.OnClickListener {
    public final FeedAdPresenter presenter;

    public FeedAdClickListener(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
    }
}
