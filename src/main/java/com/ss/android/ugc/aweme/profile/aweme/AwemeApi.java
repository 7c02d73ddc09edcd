/*
 * Declares the endpoints that page through a user's private, public and liked items, plus a batch
 * detail lookup by item ids. Each method returns a TaskExecutor. Callers pass cursors and counts
 * to step through the pages.
 */
package com.ss.android.ugc.aweme.profile.aweme;

import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.RequestHeader;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.main.model.BatchDetailList;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

public interface AwemeApi {
    @GetRequest(value = "/lite/v2/private/item/list/")
    TaskExecutor<AwemeListResponse> fetchUserPrivateItems(@Query(value = "max_cursor") long j, @Query(value = "count") int i);

    /**
     * Takes both max_cursor and cursor, along with cache-strategy strings. It also takes a
     * dispatch header value as a boxed Integer rather than an int.
     */
    @GetRequest(value = "/lite/v2/public/item/list/")
    TaskExecutor<AwemeListResponse> fetchUserPublicItems(@Query(value = "source") int i, @Query(value = "max_cursor") long j, @Query(value = "cursor") long j2, @Query(value = "sec_user_id") String str, @Query(value = "user_id") String str2, @Query(value = "count") int i2, @Query(value = "filter_private") int i3, @Query(value = "lite_flow_schedule") String str3, @Query(value = "cdn_cache_is_login") String str4, @Query(value = "cdn_cache_strategy") String str5, @RequestHeader(value = "x-net-sdk-domain-dispatch") Integer num);

    /**
     * Pages with both a max and a min cursor. It also sends counts of invalid and filtered items
     * and a has-more flag as integers.
     */
    @GetRequest(value = "/lite/v1/relation/like-items")
    TaskExecutor<AwemeListResponse> fetchUserLikeItems(@Query(value = "user_id") String str, @Query(value = "max_cursor") long j, @Query(value = "min_cursor") long j2, @Query(value = "count") int i, @Query(value = "invalid_item_count") int i2, @Query(value = "is_hiding_invalid_item") int i3, @Query(value = "hotsoon_filtered_count") int i4, @Query(value = "hotsoon_has_more") int i5);

    /**
     * The item ids and origin type go as encoded query values. All ids are passed as one string
     * that the caller builds.
     */
    @PostRequest
    @RequestUrl(value = "/tiktok/v1/videos/detail/")
    TaskExecutor<BatchDetailList> fetchBatchItems(@EncodedQuery(value = "aweme_ids") String str, @EncodedQuery(value = "origin_type") String str2, @EncodedQuery(value = "request_source") int i);
}
