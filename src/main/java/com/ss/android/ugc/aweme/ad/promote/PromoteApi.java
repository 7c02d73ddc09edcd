/*
 * Declares a call that sends a promote-click request as a JSON body to a URL chosen per call,
 * returning the base response.
 */
package com.ss.android.ugc.aweme.ad.promote;

import app.feed.Body;
import app.feed.ApiCall;
import app.feed.NetHeaders;
import app.PromoteClickRequest;
import app.feed.RequestUrl;
import app.feed.Url;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface PromoteApi {
    @NetHeaders("Content-Type: application/json")
    @RequestUrl
    ApiCall<BaseResponse> postPromoteClickToFE(@Url String url, @Body PromoteClickRequest promoteClickRequest);
}
