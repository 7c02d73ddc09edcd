/*
 * Declares the friend and social-relation HTTP endpoints as annotated interface methods, each
 * returning a TaskExecutor of its response model. Eight are GET requests with the path in
 * GetRequest, and three are POST requests whose path is given in RequestUrl. getMAFList is
 * overloaded on one path. The six-argument form adds a platforms query and returns
 * MAFListJsonResponse instead of MAFListResp.
 */
package com.ss.android.ugc.aweme.friends.api;

import app.feed.EncodedQuery;
import app.feed.FormFieldMap;
import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;
import app.feed.UserFeatureResponse;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.friends.model.ContactUploadResponse;
import com.ss.android.ugc.aweme.friends.model.FacebookUploadResponse;
import com.ss.android.ugc.aweme.friends.model.LocalListResponse;
import com.ss.android.ugc.aweme.friends.model.MAFListJsonResponse;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.model.RelationCheckResponse;

import java.util.Map;

public interface FriendsApi {
    @GetRequest(value = "/tiktok/user/relation/social/data/check/v1")
    TaskExecutor<RelationCheckResponse> checkSocialRelationData(@Query(value = "social_platform") int socialPlatform);

    /**
     * scene, actionType and mafScene are boxed Integer rather than int, so callers can pass null
     * for them.
     */
    @GetRequest(value = "/aweme/v1/recommend/user/dislike/")
    TaskExecutor<BaseResponse> dislikeUser(@Query(value = "user_id") String userId, @Query(value = "sec_user_id") String secUserId, @Query(value = "scene") Integer scene, @Query(value = "action_type") Integer actionType, @Query(value = "maf_scene") Integer mafScene);

    @GetRequest(value = "/tiktok/user/relation/local/list/v1/")
    TaskExecutor<LocalListResponse> getLocalList(@Query(value = "local_types") String localTypes, @Query(value = "count") int count, @Query(value = "page_token") String pageToken);

    @GetRequest(value = "/tiktok/user/relation/maf/list/v1")
    TaskExecutor<MAFListResp> getMAFList(@Query(value = "scene") int scene, @Query(value = "count") int count, @Query(value = "page_token") String pageToken, @Query(value = "rec_impr_users") String recImprUsers, @Query(value = "sec_target_user_id") String secTargetUserId);

    /**
     * This overload differs from the one above only by the platforms parameter and its response
     * type, so argument order decides which form is called.
     */
    @GetRequest(value = "/tiktok/user/relation/maf/list/v1")
    TaskExecutor<MAFListJsonResponse> getMAFList(@Query(value = "scene") int scene, @Query(value = "count") int count, @Query(value = "page_token") String pageToken, @Query(value = "rec_impr_users") String recImprUsers, @Query(value = "platforms") String platforms, @Query(value = "sec_target_user_id") String secTargetUserId);

    @GetRequest(value = "/lite/v2/user/feature/")
    TaskExecutor<UserFeatureResponse> getUserFeature(@Query(value = "feature_type") int featureType);

    /**
     * Although this is a POST, its single parameter is still bound with Query rather than a form
     * field.
     */
    @PostRequest
    @RequestUrl(value = "/tiktok/user/relation/social/data/delete/v1")
    TaskExecutor<BaseResponse> removeSocialRelationData(@Query(value = "social_platform") int socialPlatform);

    /**
     * tokenExpirationTimestamp is a boxed Long and may be null, while syncOnly and accessTokenApp
     * are primitives and always carry a value.
     */
    @GetRequest(value = "/aweme/v1/social/friend/")
    TaskExecutor<FacebookUploadResponse> socialFriends(@Query(value = "social") String social, @Query(value = "access_token") String accessToken, @Query(value = "secret_access_token") String secretAccessToken, @Query(value = "token_expiration_timestamp") Long tokenExpirationTimestamp, @Query(value = "sync_only") boolean syncOnly, @Query(value = "access_token_app") int accessTokenApp);

    /**
     * All three parameters use EncodedQuery instead of Query, so their values are bound
     * differently from the other methods here.
     */
    @PostRequest
    @RequestUrl(value = "/tiktok/user/relation/social/settings/update/v1")
    TaskExecutor<BaseResponse> syncSocialSyncStatus(@EncodedQuery(value = "social_platform") int socialPlatform, @EncodedQuery(value = "sync_status") boolean syncStatus, @EncodedQuery(value = "is_manual") boolean isManual);

    /**
     * The contacts map is bound through FormFieldMap, apart from scene and sync_only, which stay
     * query parameters; scene is boxed and may be null.
     */
    @PostRequest
    @RequestUrl(value = "/aweme/v1/upload/hashcontacts/")
    TaskExecutor<ContactUploadResponse> uploadHashContacts(@FormFieldMap Map<String, String> contacts, @Query(value = "scene") Integer scene, @Query(value = "sync_only") boolean syncOnly);
}
