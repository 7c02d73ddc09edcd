package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer to a profile change (avatar, name...): the user as it now stands. */
public class CommitUserResponse extends BaseResponse {
    @SerializedName("user")
    public JsonObject user;
}
