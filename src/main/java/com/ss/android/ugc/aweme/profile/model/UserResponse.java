package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The profile API's answer: the user as the server has it. */
public class UserResponse extends BaseResponse {
    @SerializedName("user")
    public User user;
}
