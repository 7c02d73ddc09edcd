/*
 * Declares two GET endpoints: one fetches notices for the given group_list and scenario query
 * values as a raw string, the other takes no parameters and returns a BaseResponse.
 */
package com.ss.android.ugc.aweme.im.notice;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface NoticeApi {

    @GetRequest(value = "/lite/v2/notice/multi/")
    TaskExecutor<String> fetchGroupNotice(@Query(value = "group_list") String groupList, @Query(value = "scenario") Integer scenario);

    @GetRequest(value = "/tiktok/user/relation/recommended_notice/update/v1")
    TaskExecutor<BaseResponse> reportNoticeBoot();
}
