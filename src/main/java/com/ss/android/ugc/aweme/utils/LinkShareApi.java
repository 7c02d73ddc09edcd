/*
 * Sends a share URL, platform id and scene as encoded query fields. The reply's shorten_url field
 * fills ShortUrlResponse.shortUrl.
 */
package com.ss.android.ugc.aweme.utils;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

/**
 * Requests shortened share links.
 */
public interface LinkShareApi {

    /**
     * Scene travels as a double, unlike the int scene in the translation calls.
     */
    @PostRequest
    @RequestUrl("/tiktok/share/link/shorten/v1/")
    TaskExecutor<ShortUrlResponse> getShortLinkRequest(@EncodedQuery("share_url") String shareUrl, @EncodedQuery("platform_id") String platformId, @EncodedQuery("scene") double scene);
}
