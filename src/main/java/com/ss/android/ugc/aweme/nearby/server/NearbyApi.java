package com.ss.android.ugc.aweme.nearby.server;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;
import app.feed.UserListResponse2;

public interface NearbyApi {
   /**
    * A GET request, with user_ids and scene passed as query parameters.
    */
   @GetRequest(
      value = "/lite/v2/relation/detail/list/"
   )
   TaskExecutor<UserListResponse2> fetchUserList(@Query(value = "user_ids") String userIds, @Query(value = "scene") String scene);
}
