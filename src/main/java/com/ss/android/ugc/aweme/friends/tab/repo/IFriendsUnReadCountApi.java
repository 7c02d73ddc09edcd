/*
 * Declares the new-content endpoint for the friends tab: a FriendsUnreadRequest is marked as the
 * body, and a FriendsUnReadResponse arrives through a TaskExecutor.
 */
package com.ss.android.ugc.aweme.friends.tab.repo;

import app.feed.TaskExecutor;
import app.feed.Body;
import app.feed.RequestUrl;
import app.feed.FriendsUnreadRequest;
import app.feed.FriendsUnReadResponse;

public interface IFriendsUnReadCountApi {

    @RequestUrl(url = "/lite/v2/friends/new_content/")
    TaskExecutor<FriendsUnReadResponse> query(
            @Body FriendsUnreadRequest params);
}
