package com.ss.android.ugc.aweme.feed.commercialize.business;

import android.webkit.WebView;

import com.ss.android.ugc.aweme.bullet.business.HybridBusinessService;

/**
 * Plain stand-in for the ad SDK's app-download business of a hybrid page: no ad download runs
 * here, so start and load leave the page as it is.
 */
public final class DownloadBusiness extends HybridBusinessService.Business {

    public void start() {
    }

    public void load(WebView view) {
    }
}
