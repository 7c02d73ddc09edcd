/*
 * Declares an HTTP POST that sends a JSON body with caller-supplied headers to the hybrid settings
 * path and returns the response body as a String call.
 */
package com.bytedance.android.monitorV2.net;

import app.feed.ApiCall;
import app.feed.Body;
import app.feed.HttpHeader;
import app.feed.NetHeaders;
import app.feed.NetListParam;
import app.feed.RequestUrl;

import com.google.gson.JsonObject;

import java.util.List;

public interface MonitorNetApi {
    @NetHeaders("Content-Type: application/json")
    @RequestUrl("/monitor_web/settings/hybrid-settings")
    ApiCall<String> doPost(@NetListParam List<HttpHeader> header, @Body JsonObject json);
}
