/*
 * Declares one network call that sends a follow request as a map of form fields and yields the
 * resulting FollowStatus.
 */
package com.ss.android.ugc.aweme.relation.api;

import app.feed.FieldMap;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

public interface FollowApi {
  @RequestUrl(value = "/lite/v2/relation/follow/")
  TaskExecutor<FollowStatus> follow(@FieldMap Map<String, String> map);
}
