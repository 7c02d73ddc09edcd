/*
 * Declares a POST call that asks the server to shorten a share link, sending link, platform id and
 * scene as encoded query parameters and yielding a ShortUrlResponse.
 */
package com.ss.android.ugc.aweme.main.homepage.share;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

public interface ShortenApi {
    @PostRequest
    @RequestUrl(value = "/tiktok/share/link/shorten/v1/")
    TaskExecutor<ShortUrlResponse> getShortLinkRequest(@EncodedQuery(value = "share_url") String shareUrl, @EncodedQuery(value = "platform_id") String platformId, @EncodedQuery(value = "scene") double scene);
}
