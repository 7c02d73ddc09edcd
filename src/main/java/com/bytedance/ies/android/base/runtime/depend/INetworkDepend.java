/*
 * Declares two requests that take the same HTTP method and DependNetworkRequest: one returns a
 * NetworkResponse and the other a StreamResult, so callers pick the result type per request.
 */
package com.bytedance.ies.android.base.runtime.depend;

import app.feed.HttpMethod;
import app.feed.DependNetworkRequest;
import app.feed.NetworkResponse;
import common.StreamResult;

/**
 * runtime通过该接口获取网络请求能力
 */
public interface INetworkDepend {
    NetworkResponse requestForString(HttpMethod method, DependNetworkRequest request);

    StreamResult requestForStream(HttpMethod method, DependNetworkRequest request);
}
