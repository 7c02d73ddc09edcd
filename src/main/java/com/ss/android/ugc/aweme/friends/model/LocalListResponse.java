package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import app.feed.RecUserResponse;

import java.util.List;

/**
 * The local friend lists of one request: one entry for each local type asked for, and the token
 * of the next page.
 */
public final class LocalListResponse extends BaseResponse {
    @SerializedName("data")
    public List<RecUserResponse> data;

    @SerializedName("next_page_token")
    public String nextPageToken;
}
