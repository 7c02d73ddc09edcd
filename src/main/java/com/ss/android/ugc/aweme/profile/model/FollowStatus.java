package com.ss.android.ugc.aweme.profile.model;

import app.feed.ApiException;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * The follow relation to one user, as the follow API answers it and as follow events carry it.
 * followFrom tags an event with the hash code of the screen that sent it.
 */
public class FollowStatus extends BaseResponse {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("follow_status")
    public int followStatus;
    @SerializedName("follower_status")
    public int followerStatus;
    public boolean isFollowSucess = true;
    public int followFrom;

    public FollowStatus() {
    }

    public FollowStatus(String userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }

    /**
     * Throws when the server refused the follow (a non-zero status code).
     */
    public void checkValid() throws ApiException {
        if (this.status_code != 0) {
            ApiException e = new ApiException(this.status_code);
            e.errorMessage = this.status_msg;
            e.payload = this;
            throw e;
        }
    }
}
