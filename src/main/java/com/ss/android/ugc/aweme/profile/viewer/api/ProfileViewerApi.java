/*
 * Declares a POST to the profile view-record endpoint that sends user_id, sec_user_id and scene as
 * encoded query values and returns a BaseResponse task.
 */
package com.ss.android.ugc.aweme.profile.viewer.api;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface ProfileViewerApi {
    @PostRequest
    @RequestUrl(value = "/tiktok/user/profile/view_record/add/v1")
    TaskExecutor<BaseResponse> recordView(@EncodedQuery(value = "user_id") String userId, @EncodedQuery(value = "sec_user_id") String secUserId, @EncodedQuery(value = "scene") String scene);
}
