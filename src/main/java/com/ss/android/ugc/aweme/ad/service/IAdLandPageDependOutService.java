/*
 * Contract with a single accessor for the web bridge service provider.
 */
package com.ss.android.ugc.aweme.ad.service;

import app.feed.AdServiceProvider;

public interface IAdLandPageDependOutService {
    AdServiceProvider getWebBridge();
}
