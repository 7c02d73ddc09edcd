/*
 * Contract for looking up preloaded landing-page paths and URLs by numeric id or by URL, plus the
 * preload config.
 */
package com.ss.android.ugc.aweme.ad.preload;

import app.feed.AdLoadCallback;

public interface IAdLandPagePreloadService {
    String getPreloadPath(Long id);

    String getPreloadPathByUrl(String url);

    String getPreloadUrl(Long id);

    AdLoadCallback getPreloadConfig();

    void setPreloadUrl(String url);
}
