package com.ss.android.ugc.aweme.bullet.xbridge.network;

import app.feed.ApiCall;
import app.feed.Body;
import app.feed.DeleteRequest;
import app.feed.FieldMap;
import app.feed.FormFieldMap;
import app.feed.GetRequest;
import app.feed.HttpHeader;
import app.feed.MultipartPayload;
import app.feed.NetListParam;
import app.feed.PostRequest;
import app.feed.RequestBody;
import app.feed.RequestUrl;
import app.feed.RetryCount;
import app.feed.Url;
import common.PutRequest;

import java.util.List;
import java.util.Map;

/**
 * Network API behind the JS bridge's request and upload methods; NetworkApiFactory creates it
 * against ApiUrls.BASE_URL. Each call takes the full URL and answers with the body as text. The
 * upload calls (doUpload, doUploadVideo) post a multipart form with its boundary in Content-Type;
 * UploadVideoCallback reads their answer.
 */
public interface XRequestNetworkApi {
    @GetRequest()
    ApiCall<String> doGet(@Url String url, @FieldMap Map<String, String> params, @NetListParam List<HttpHeader> headers);

    /** The caller builds the body (pb bytes, base64 text, a prebuilt form, graphql). */
    @PostRequest
    @RequestUrl
    ApiCall<String> doPost(@Url String url, @Body RequestBody body, @NetListParam List<HttpHeader> headers);

    /** Sends the fields as a form; retryCount 0 sends it once. */
    @PostRequest
    @RequestUrl
    ApiCall<String> doPost(@Url String url, @RetryCount int retryCount, @FormFieldMap Map<String, ?> params);

    @DeleteRequest()
    ApiCall<String> doDelete(@Url String url, @NetListParam List<HttpHeader> headers);

    @PutRequest()
    ApiCall<String> putBody(@Url String url, @Body RequestBody body, @NetListParam List<HttpHeader> headers);

    /** Uploads a picture as a multipart form (UploadImageBridge). */
    @PostRequest
    @RequestUrl
    ApiCall<String> doUpload(@Url String url, @Body MultipartPayload body, @NetListParam List<HttpHeader> headers);

    /** Uploads a video as a multipart form (UploadImageBridge). */
    @PostRequest
    @RequestUrl
    ApiCall<String> doUploadVideo(@Url String url, @Body MultipartPayload body, @NetListParam List<HttpHeader> headers);
}
