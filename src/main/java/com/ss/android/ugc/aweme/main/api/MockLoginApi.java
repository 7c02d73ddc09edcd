/*
 * Declares one GET endpoint whose path already carries a fixed query value. The caller adds
 * is_after_login as an int and gets a UserResponse.
 */
package com.ss.android.ugc.aweme.main.api;

import app.feed.TaskExecutor;
import app.feed.GetRequest;
import app.feed.Query;

import com.ss.android.ugc.aweme.main.model.UserResponse;

public interface MockLoginApi
{
    @GetRequest(value = "/lite/v2/user/detail/self/?lite_flow_schedule=new")
    TaskExecutor<UserResponse> querySelfAccount(@Query(value = "is_after_login") int isAfterLogin);
}
