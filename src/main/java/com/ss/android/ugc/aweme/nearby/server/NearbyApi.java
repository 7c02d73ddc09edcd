/*
 * Declares a GET call that fetches relation details for a comma-style list of user ids in a given
 * scene, returned as a TaskExecutor.
 */
package com.ss.android.ugc.aweme.nearby.server;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;
import app.feed.NearbyUserListResponse;

public interface NearbyApi {
   @GetRequest(
      value = "/lite/v2/relation/detail/list/"
   )
   TaskExecutor<NearbyUserListResponse> fetchUserList(@Query(value = "user_ids") String userIds, @Query(value = "scene") String scene);
}
