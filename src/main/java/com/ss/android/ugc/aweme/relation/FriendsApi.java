/*
 * Declares three GET endpoints for the relation feature: a paged user list, a dislike action on a
 * recommended user, and a paged video list for one target user. Each returns a TaskExecutor
 * wrapping the parsed response.
 */
package com.ss.android.ugc.aweme.relation;

import app.feed.GetRequest;
import app.feed.AwemeListResponse2;
import app.feed.Query;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface FriendsApi {
    /**
     * Paging is driven by page_token; MAFListResp supplies next_page_token and has_more for the
     * next request.
     */
    @GetRequest(value = "/tiktok/user/relation/maf/list/v1")
    TaskExecutor<MAFListResp> getMAFList(@Query(value = "scene") int i, @Query(value = "count") int i2, @Query(value = "page_token") String str, @Query(value = "rec_impr_users") String str2);

    @GetRequest(value = "/aweme/v1/recommend/user/dislike/")
    TaskExecutor<BaseResponse> dislikeUser(@Query(value = "user_id") String str, @Query(value = "sec_user_id") String str2, @Query(value = "scene") Integer num, @Query(value = "action_type") Integer num2, @Query(value = "maf_scene") Integer num3);

    @GetRequest(value = "/tiktok/user/relation/maf/items/v1")
    TaskExecutor<AwemeListResponse2> getMaFVideoList(@Query(value = "scene") int i, @Query(value = "sec_target_user_id") String str, @Query(value = "count") int i2, @Query(value = "page_token") String str2);
}
