/*
 * Declares account requests returning TaskExecutor handles: a logout GET carrying a multi-login
 * flag, a POST to the deactivation path, a check-in GET and two self-profile reads.
 */
package com.ss.android.ugc.aweme.mini_account_impl;

import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.account_api.ProfileResponse;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface AccountApi {
    @GetRequest(value = "/passport/user/logout/")
    TaskExecutor<BaseResponse> logout(@Query(value = "mulit_login") int multiLogin);

    @PostRequest
    @RequestUrl(value = "/passport/deactivation/do")
    TaskExecutor<BaseResponse> activeAccount();

    @GetRequest(value = "/aweme/v1/check/in/")
    TaskExecutor<BaseResponse> checkIn();

    @GetRequest(value = "/lite/v2/user/detail/self/?lite_flow_schedule=new")
    TaskExecutor<ProfileResponse> getProfileSelf();

    /**
     * Sends the same request as getProfileSelf, including the fixed lite_flow_schedule=new query,
     * so both yield the same self-profile data.
     */
    @GetRequest(value = "/lite/v2/user/detail/self/?lite_flow_schedule=new")
    TaskExecutor<ProfileResponse> getUserProfile();
}
