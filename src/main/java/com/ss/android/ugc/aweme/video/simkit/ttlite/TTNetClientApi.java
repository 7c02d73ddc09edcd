package com.ss.android.ugc.aweme.video.simkit.ttlite;

import app.feed.ApiCall;
import app.feed.Body;
import app.feed.GetRequest;
import app.feed.HttpHeader;
import app.feed.NetHeaders;
import app.feed.NetListParam;
import app.feed.PostRequest;
import app.feed.Url;

import java.util.List;

/** The player's requests through TTNet: a whole URL, its headers and, for POST, a JSON body. */
public interface TTNetClientApi {
    @GetRequest
    ApiCall<String> doGet(@Url String url, @NetListParam List<HttpHeader> headers);

    @PostRequest
    @NetHeaders("Content-Type: application/json")
    ApiCall<String> doPost(@Url String url, @NetListParam List<HttpHeader> headers, @Body String body);
}
