/*
 * Declares two HTTP GET endpoints that each return a TaskExecutor for the caller to run: one sends
 * a music id with an int action to the collect path, and the other reads one page of a user's
 * original music list.
 */
package com.ss.android.ugc.aweme.profile.music.api;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.music.model.MusicListResponse;

public interface MusicApi {
    @GetRequest(value = "/aweme/v1/music/collect/")
    TaskExecutor<BaseResponse> collectMusic(@Query(value = "music_id") String musicId, @Query(value = "action") int action);

    /**
     * The user is named by both user_id and sec_user_id, and paging uses cursor and count, so
     * callers pass the cursor from the previous page to get the next one.
     */
    @GetRequest(value = "/aweme/v1/original/music/list/")
    TaskExecutor<MusicListResponse> fetchOriginalMusicList(@Query(value = "user_id") String userId, @Query(value = "sec_user_id") String secUserId, @Query(value = "cursor") int cursor, @Query(value = "count") int count);
}
