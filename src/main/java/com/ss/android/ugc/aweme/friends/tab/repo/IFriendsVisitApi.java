/*
 * Declares a body-less visit call for the friends tab whose BaseResponse arrives through a
 * TaskExecutor.
 */
package com.ss.android.ugc.aweme.friends.tab.repo;

import app.feed.TaskExecutor;
import app.feed.RequestUrl;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface IFriendsVisitApi {

    @RequestUrl(url = "/lite/v2/friends/tab/visit/")
    TaskExecutor<BaseResponse> visitFriendsFeed();
}
