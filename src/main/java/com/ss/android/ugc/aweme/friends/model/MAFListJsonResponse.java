package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;
import java.util.Map;

/**
 * A page of "may know" friends as raw json objects (for the hybrid pages): the users, the next
 * page token, whether there is one, and the log extras.
 */
public class MAFListJsonResponse extends BaseResponse {
    @SerializedName("users")
    public List<Map<String, Object>> users;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_page_token")
    public String nextPageToken;
    @SerializedName("log_pb")
    public LogPbBean logPb;
}
