package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** Requests of the friends feed: the videos of a suggested account's card, and dismissing a suggested account. */
public interface FriendsFeedApi {
    /** Paged: pass a response's nextPageToken as page_token to fetch the following page. */
    @GetRequest(value = "/tiktok/user/relation/maf/items/v1")
    TaskExecutor<AwemeListResponse2> getMaFVideoList(@Query(value = "scene") int scene, @Query(value = "sec_target_user_id") String secTargetUserId, @Query(value = "count") int count, @Query(value = "page_token") String pageToken);

    @GetRequest(value = "/aweme/v1/recommend/user/dislike/")
    ApiCall<BaseResponse> dislikeUser(@Query(value = "user_id") String userId, @Query(value = "sec_user_id") String secUserId, @Query(value = "scene") int scene, @Query(value = "action_type") int actionType, @Query(value = "maf_scene") int mafScene);

    static FriendsFeedApi getInstance() {
        return RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).build().create(FriendsFeedApi.class);
    }
}
