/*
 * Declares one POST endpoint that sends a code, a platform name and a numeric platform app id as
 * encoded query values, returning an untyped result.
 */
package com.ss.android.ugc.aweme.main.api;

import app.feed.TaskExecutor;
import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;

public interface LoginApi {
     @PostRequest @RequestUrl(value = "/passport/auth/share_login/") TaskExecutor<Object> shareLogin(
         @EncodedQuery(value = "code") String code,
         @EncodedQuery(value = "platform") String platform,
         @EncodedQuery(value = "platform_app_id") int platformAppId);
}
