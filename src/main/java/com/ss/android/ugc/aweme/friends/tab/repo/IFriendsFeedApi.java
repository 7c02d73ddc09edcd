/*
 * Declares the friends feed endpoint: the FriendsFeedRequest is marked as the request body, and
 * the reply arrives through a TaskExecutor.
 */
package com.ss.android.ugc.aweme.friends.tab.repo;

import app.feed.TaskExecutor;
import app.feed.Body;
import app.feed.RequestUrl;
import app.feed.FriendsFeedRequest;
import app.feed.FriendsFeedResponse;

public interface IFriendsFeedApi {

    @RequestUrl(url = "/lite/v2/friends/feed/")
    TaskExecutor<FriendsFeedResponse> query(
            @Body FriendsFeedRequest params);
}
