/*
 * Declares a GET call to the upvote item list endpoint that pages one user's items, returning a
 * TaskExecutor of ProfileRepostListResponse.
 */
package com.ss.android.ugc.aweme.profile.repost;

import app.feed.GetRequest;
import app.feed.ProfileRepostListResponse;
import app.feed.Query;
import app.feed.TaskExecutor;

public interface IRepostApi {
    /**
     * offset is a long and count an int; scene is a boxed Integer, so callers may pass null.
     */
    @GetRequest(value = "/tiktok/v1/upvote/item/list")
    TaskExecutor<ProfileRepostListResponse> getRepostVideoList(@Query(value = "user_id") String userId,
                                                               @Query(value = "offset") long offset, @Query("count") int count,
                                                               @Query(value = "scene") Integer scene);
}
