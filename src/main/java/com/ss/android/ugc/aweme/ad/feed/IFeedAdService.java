/*
 * Contract for building feed ad views from ViewStubs and for supplying the card preload status
 * listener.
 */
package com.ss.android.ugc.aweme.ad.feed;

import app.feed.AdFeedController;
import app.feed.AdLynxPreloadStatusListener;
import app.feed.AdPlayerControl;

import android.view.ViewStub;

public interface IFeedAdService {
    public AdFeedController createFeedAdCard(ViewStub stub);

    public AdLynxPreloadStatusListener getCardConfig();

    public AdPlayerControl createButtonAdView(ViewStub stub);
}
