package com.ss.android.ugc.aweme.feed.commercialize.depend;

import app.feed.AdServiceProvider;

import com.ss.android.ugc.aweme.ad.service.IAdLandPageDependOutService;

/** Stand-in for the ad landing page SDK's host side: this build gives it no web bridge. */
public final class AdLandPageDependOutService implements IAdLandPageDependOutService {
    @Override
    public AdServiceProvider getWebBridge() {
        return null;
    }
}
