package com.ss.android.ugc.aweme.downloader.task;

import app.feed.ApiCall;
import app.feed.GetRequest;
import app.feed.HttpHeader;
import app.feed.NetListParam;
import app.feed.ResponseBody;
import app.feed.Streaming;
import app.feed.Url;

import java.util.List;

/** Fetches a file from its full url, with the given request headers; the body arrives as an unread stream. */
public interface DownloadApi {
    @Streaming
    @GetRequest()
    ApiCall<ResponseBody> download(@Url String url, @NetListParam List<HttpHeader> headers);
}
