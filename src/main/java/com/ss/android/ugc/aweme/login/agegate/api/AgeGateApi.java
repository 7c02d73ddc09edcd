/*
 * Declares a POST call to the age-verification endpoint that sends the birthday and a
 * session_registered flag as encoded query parameters and yields a RegisterAgeGateResponse task.
 */
package com.ss.android.ugc.aweme.login.agegate.api;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RegisterAgeGateResponse;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

public interface AgeGateApi {
    @PostRequest
    @RequestUrl("/aweme/v3/verification/age/")
    TaskExecutor<RegisterAgeGateResponse> verifyAge(@EncodedQuery("birthday") String birthday, @EncodedQuery("session_registered") int sessionRegistered);
}
