/*
 * Declares a GET to a full URL given at call time that returns the raw response body along with a
 * caller-supplied tag, and a POST to the shorten path that sends a share URL, platform id and
 * scene.
 */
package com.ss.android.ugc.aweme.profile.qrcode;

import app.feed.ApiCall;
import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.ResponseBody;
import app.feed.Tag;
import app.feed.TaskExecutor;
import app.feed.Url;

import com.ss.android.ugc.aweme.utils.ShortUrlResponse;

public interface QRCodeApi {
    @GetRequest
    ApiCall<ResponseBody> fetchLongUrl(@Url String url, @Tag Object tag);

    /**
     * All three values go as query parameters rather than in a body, and scene is sent as a
     * double.
     */
    @PostRequest
    @RequestUrl(value = "/tiktok/share/link/shorten/v1/")
    TaskExecutor<ShortUrlResponse> getShortLinkRequest(@EncodedQuery(value = "share_url") String shareUrl, @EncodedQuery(value = "platform_id") String platformId, @EncodedQuery(value = "scene") double scene);
}
