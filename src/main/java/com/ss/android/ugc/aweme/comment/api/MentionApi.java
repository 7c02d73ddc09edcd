package com.ss.android.ugc.aweme.comment.api;

import app.feed.DiscoverUserListResponse;
import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;
import app.feed.UserListResponse;

/** Users to offer when mentioning someone in a comment: search results, defaults and recent contacts. */
public interface MentionApi {
    /** User search, paged by cursor and count. */
    @GetRequest(value = "/aweme/v1/discover/search/")
    TaskExecutor<DiscoverUserListResponse> fetchDiscoverSearch(@Query(value = "keyword") String keyword, @Query(value = "search_source") String searchSource, @Query(value = "type") int type, @Query(value = "cursor") Long cursor, @Query(value = "count") int count);

    /** The default list shown before anything is typed. */
    @GetRequest(value = "/aweme/v1/at/default/list/")
    TaskExecutor<UserListResponse> fetchAtDefaultList(@Query(value = "count") int count, @Query(value = "cursor") long cursor);

    @GetRequest(value = "/aweme/v1/user/recent/contact/")
    TaskExecutor<UserListResponse> fetchRecentContactList();
}
