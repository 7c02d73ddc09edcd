/*
 * Declares the profile and relationship HTTP endpoints as annotated methods. Each method returns a
 * TaskExecutor, which callers chain continuations onto. Annotation values give the path and the
 * request parameter names, and map parameters supply any extra fields.
 */
package com.ss.android.ugc.aweme.profile.api;

import app.feed.FieldMap;
import app.feed.FormFieldMap;
import app.feed.GetRequest;
import common.Multipart;
import common.Part;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;
import app.feed.Url;
import app.feed.MultipartPart;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.account_api.ProfileResponse;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.UploadImageResponse;
import com.ss.android.ugc.aweme.profile.model.UserResponse;

import java.util.Map;

public interface ProfileApi {
    @GetRequest(value = "/aweme/v1/remove/follower/")
    TaskExecutor<BaseResponse> removeFollower(@Query(value = "user_id") String str, @Query(value = "sec_user_id") String str2);

    /**
     * The path already carries lite_flow_schedule=new, so the map adds only further fields.
     */
    @GetRequest(value = "/lite/v2/user/detail/self/?lite_flow_schedule=new")
    TaskExecutor<ProfileResponse> getMyProfile(@FieldMap Map<String, String> map);

    @GetRequest(value = "/lite/v2/user/profile/other/")
    TaskExecutor<UserResponse> getUserProfile(@FieldMap Map<String, String> map);

    @GetRequest(value = "/aweme/v1/im/disable/chat/notice/")
    TaskExecutor<Object> getUnder16Info();

    @GetRequest(value = "/aweme/v1/user/settings/")
    TaskExecutor<JsonObject> getUserSettings();

    /**
     * The block type and source are sent as plain integers alongside the user id and sec_user_id.
     */
    @RequestUrl(value = "/lite/v2/relation/block/?lite_flow_schedule=new")
    TaskExecutor<BlockStruct> block(@Query(value = "user_id") String str, @Query(value = "sec_user_id") String str2, @Query(value = "block_type") int i, @Query(value = "source") int i2);

    @RequestUrl(value = "/lite/v2/relation/follow/?lite_flow_schedule=new")
    TaskExecutor<FollowStatus> follow(@FieldMap Map<String, String> map);

    /**
     * No path is fixed here: the caller passes the full target through the Url parameter, along
     * with two multipart body parts.
     */
    @Multipart
    @RequestUrl
    TaskExecutor<UploadImageResponse> uploadImage(@Url String str, @Part MultipartPart bodyPartBuilder, @Part MultipartPart bodyPartBuilder2);

    /**
     * The only form-encoded POST here; every entry of the map becomes a form field.
     */
    @PostRequest
    @RequestUrl(value = "/aweme/v1/commit/user/")
    TaskExecutor<CommitUserResponse> commitUser(@FormFieldMap Map<String, String> map);
}
