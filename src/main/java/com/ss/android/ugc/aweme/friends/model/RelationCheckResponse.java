package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer to a check of the user's synced friend data on a platform: whether any is left on the server. */
public class RelationCheckResponse extends BaseResponse {
    @SerializedName("has_remaining_data")
    public Boolean hasRemainingData;
}
