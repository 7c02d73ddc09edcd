/*
 * Declares two GET endpoints with typed responses: a relation contact list queried by count,
 * source, max and min time and several flag values, and a parameterless disable-chat notice. Each
 * call returns a TaskExecutor wrapping its response type.
 */
package com.ss.android.ugc.aweme.im.sdk.api;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.im.service.model.ContactsResponse;
import com.ss.android.ugc.aweme.im.service.model.DisableChatResp;

public interface IMApi {
    @GetRequest(value = "/aweme/v1/spotlight/relation/")
    TaskExecutor<ContactsResponse> getSpotlightRelation(@Query(value = "count") int count, @Query(value = "source") String sourceType, @Query(value = "with_fstatus") int withFollowStatus, @Query(value = "max_time") long maxTime, @Query(value = "min_time") long minTime, @Query(value = "address_book_access") int addressBookAccess, @Query(value = "with_mention_check") boolean atMentionCheck);

    @GetRequest(value = "/aweme/v1/im/disable/chat/notice/")
    TaskExecutor<DisableChatResp> getDisableChatNotice();
}
