/*
 * Holds one shared SummonFriendService proxy for the recent-contact and discover-search GET
 * endpoints, created once when the class is initialized.
 */
package com.ss.android.ugc.aweme.friends.api;

import app.feed.ApiUrls;
import app.feed.ApiCall;
import app.feed.GetRequest;
import app.feed.Query;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

public final class SummonFriendApi {

    /**
     * Both calls return ApiCall<Object>, so callers receive an untyped body.
     */
    public interface SummonFriendService {
        @GetRequest(value = "/aweme/v1/user/recent/contact/")
        ApiCall<Object> queryRecentFriends();

        /**
         * count and cursor are long while type and filterBlock are int.
         */
        @GetRequest(value = "/aweme/v1/discover/search/")
        ApiCall<Object> searchFriends(@Query(value = "keyword") String keyword, @Query(value = "count") long count, @Query(value = "cursor") long cursor, @Query(value = "type") int type, @Query(value = "search_source") String searchSource, @Query(value = "filter_block") int filterBlock);
    }

    public static final SummonFriendService API;

    static {
        // The proxy is built from RetrofitFactory against ApiUrls.BASE_URL; a failure here
        // surfaces as ExceptionInInitializerError on first use of the class.
        API = RetrofitFactory.getInstance().createBuilder(ApiUrls.BASE_URL).create(SummonFriendService.class);
    }
}
