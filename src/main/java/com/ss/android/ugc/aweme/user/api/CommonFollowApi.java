/*
 * Follow request: the given map is sent as form fields to an endpoint whose URL already carries a
 * fixed query param, and the reply is read as FollowStatus.
 */
package com.ss.android.ugc.aweme.user.api;

import app.feed.FieldMap;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

public interface CommonFollowApi {
    @RequestUrl("/lite/v2/relation/follow/?lite_flow_schedule=new")
    TaskExecutor<FollowStatus> follow(@FieldMap Map<String, String> params);
}
