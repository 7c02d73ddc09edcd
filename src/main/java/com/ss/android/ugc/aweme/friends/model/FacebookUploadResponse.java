package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * The answer to uploading the user's Facebook (social) or contact friends: the app users found
 * among them.
 */
public class FacebookUploadResponse extends BaseResponse {
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("social_users")
    public List<User> social_users;
    @SerializedName("contact_users")
    public List<User> contact_users;

    public FacebookUploadResponse() {
    }

    public FacebookUploadResponse(List<User> socialUsers, List<User> contactUsers) {
        this.social_users = socialUsers;
        this.contact_users = contactUsers;
    }
}
