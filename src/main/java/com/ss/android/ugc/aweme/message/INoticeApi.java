/*
 * Declares two GET requests that fetch notice counts as a NoticeList for a numeric source; the
 * second also sends a flow schedule string.
 */
package com.ss.android.ugc.aweme.message;

import app.feed.ApiCall;
import app.feed.GetRequest;
import app.feed.Query;

import com.ss.android.ugc.aweme.notice.api.NoticeList;

public interface INoticeApi {
    @GetRequest(value = "/aweme/v1/notice/count/")
    ApiCall<NoticeList> query(@Query(value = "source") int source);
    @GetRequest(value = "/lite/v2/notice/count/")
    ApiCall<NoticeList> queryV2(@Query(value = "source") int source, @Query(value = "lite_flow_schedule") String flowSchedule);
}
