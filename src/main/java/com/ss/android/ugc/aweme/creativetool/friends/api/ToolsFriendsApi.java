/*
 * Declares three GET endpoints, for the following list, recent contacts and user search, and hands
 * out an implementation of them through getApi from a lazily held value.
 */
package com.ss.android.ugc.aweme.creativetool.friends.api;

import app.feed.FollowFriendsResult;
import app.feed.GetRequest;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.Query;
import app.feed.RecentFriendsResult;
import app.feed.SearchUserResult;
import app.feed.StringTable;
import app.feed.TaskExecutor;

public final class ToolsFriendsApi {
    public static final LazyFactoryValue apiLazy = LazyFactory.create(StringTable.get(283));

    public interface RealFriendsApi {
        /**
         * Each argument is sent as the query parameter named in its annotation.
         */
        @GetRequest(value = "/aweme/v1/user/following/list/")
        TaskExecutor<FollowFriendsResult> queryFollowFriends(@Query(value = "count") int count, @Query(value = "user_id") String userId, @Query(value = "sec_user_id") String secUserId, @Query(value = "max_time") long maxTime, @Query(value = "min_time") long minTime, @Query(value = "address_book_access") int addressBookAccess);

        @GetRequest(value = "/aweme/v1/user/recent/contact/")
        TaskExecutor<RecentFriendsResult> queryRecentFriends();

        /**
         * Here count and cursor are long, unlike the int count of the following-list call.
         */
        @GetRequest(value = "/aweme/v1/discover/search/")
        TaskExecutor<SearchUserResult> searchFriends(@Query(value = "keyword") String keyword, @Query(value = "count") long count, @Query(value = "cursor") long cursor, @Query(value = "type") int type, @Query(value = "search_source") String searchSource, @Query(value = "filter_block") int filterBlock);
    }

    public static RealFriendsApi getApi() {
        // The cast throws ClassCastException if the lazy value is not a RealFriendsApi.
        return (RealFriendsApi) ToolsFriendsApi.apiLazy.getValue();
    }
}
