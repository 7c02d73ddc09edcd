/*
 * Declares two calls used when choosing a username: a GET that checks a unique ID, and a POST that
 * registers a login name sent as an encoded query field.
 */
package com.ss.android.ugc.aweme.account.api;

import app.feed.CheckUserNameResponse;
import app.feed.CommitUserNameResponse;
import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

public interface SetUserNameApi {
    @GetRequest(value = "/aweme/v1/unique/id/check/")
    TaskExecutor<CheckUserNameResponse> checkUserName(@Query(value = "unique_id") String uniqueId);

    @PostRequest
    @RequestUrl(value = "/passport/login_name/register/")
    TaskExecutor<CommitUserNameResponse> setUserName(@EncodedQuery(value = "login_name") String loginName);
}
