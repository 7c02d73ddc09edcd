/*
 * Declares generic HTTP calls, each taking a URL and returning an ApiCall of String, with the
 * request shaped by how each parameter is annotated. The overloads differ only in which extras
 * they carry: a retry count, a map tagged FieldMap, a map tagged FormFieldMap, a list of
 * HttpHeader entries, or a RequestBody. The doPost and postBody methods also carry the RequestUrl
 * annotation, while the get, delete and put methods do not.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.ApiCall;
import app.feed.Body;
import app.feed.DeleteRequest;
import app.feed.FieldMap;
import app.feed.FormFieldMap;
import app.feed.GetRequest;
import app.feed.HttpHeader;
import app.feed.NetListParam;
import app.feed.PostRequest;
import common.PutRequest;
import app.feed.RequestBody;
import app.feed.RequestUrl;
import app.feed.RetryCount;
import app.feed.Url;

import java.util.List;
import java.util.Map;

public interface CommonApi {
    @GetRequest()
    ApiCall<String> doGet(@Url String url);

    @GetRequest()
    ApiCall<String> doGet(@Url String url, @RetryCount int retryCount);

    @GetRequest()
    ApiCall<String> doGet(@Url String url, @FieldMap Map<String, String> params);

    @GetRequest()
    ApiCall<String> doGet(@Url String url, @FieldMap Map<String, String> params, @NetListParam List<HttpHeader> headers);

    @GetRequest()
    ApiCall<String> doGet(@Url String url, @RetryCount int retryCount, @FieldMap Map<String, String> params);

    @DeleteRequest()
    ApiCall<String> doDelete(@Url String url, @RetryCount int retryCount, @NetListParam List<HttpHeader> headers);

    @DeleteRequest()
    ApiCall<String> doDelete(@Url String url, @FieldMap Map<String, String> params);

    @DeleteRequest()
    ApiCall<String> doDelete(@Url String url);

    @DeleteRequest()
    ApiCall<String> doDelete(@Url String url, @NetListParam List<HttpHeader> headers);

    @PostRequest
    @RequestUrl
    ApiCall<String> doPost(@Url String url, @FormFieldMap Map<String, String> params);

    @PostRequest
    @RequestUrl
    ApiCall<String> doPost(@Url String url, @RetryCount int retryCount, @FormFieldMap Map<String, String> params);

    /**
     * This overload is the only one that carries both kinds of map: formFields tagged FormFieldMap
     * and commonParams tagged FieldMap.
     */
    @PostRequest
    @RequestUrl
    ApiCall<String> doPost(@Url String url, @RetryCount int retryCount, @FormFieldMap Map<String, String> formFields, @FieldMap Map<String, String> commonParams);

    @PostRequest
    @RequestUrl
    ApiCall<String> doPost(@Url String url, @FormFieldMap Map<String, String> params, @NetListParam List<HttpHeader> headers);

    /**
     * putBody and postBody take the same arguments and differ only in the request annotation and
     * postBody's extra RequestUrl.
     */
    @PutRequest()
    ApiCall<String> putBody(@Url String url, @Body RequestBody requestBody, @NetListParam List<HttpHeader> headers);

    @PostRequest
    @RequestUrl()
    ApiCall<String> postBody(@Url String url, @Body RequestBody requestBody, @NetListParam List<HttpHeader> headers);
}
