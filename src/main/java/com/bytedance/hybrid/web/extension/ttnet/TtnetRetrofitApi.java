package com.bytedance.hybrid.web.extension.ttnet;

import app.feed.ApiCall;
import app.feed.GetRequest;
import app.feed.HttpHeader;
import app.feed.NetListParam;
import app.feed.ResponseBody;
import app.feed.Streaming;
import app.feed.Url;

import java.util.List;

/**
 * A Retrofit API interface.
 */

public interface TtnetRetrofitApi {
    /**
     * @param url     of the request
     * @param headers of the request
     * @return network call result
     */
    @GetRequest
    @Streaming
    ApiCall<ResponseBody> streamRequest(@Url String url, @NetListParam List<HttpHeader> headers);
}
