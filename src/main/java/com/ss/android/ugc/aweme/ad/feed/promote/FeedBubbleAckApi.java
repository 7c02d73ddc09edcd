/*
 * Declares a POST call to the bubble ack path, with biz and type sent as encoded query values,
 * returning a BaseResponse.
 */
package com.ss.android.ugc.aweme.ad.feed.promote;

import app.feed.ApiCall;
import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface FeedBubbleAckApi {
    @PostRequest
    @RequestUrl(value = "/tiktok/v1/bubble/ack/")
    ApiCall<BaseResponse> sendBubbleAck(@EncodedQuery(value = "biz") int biz, @EncodedQuery(value = "type") int type);
}
