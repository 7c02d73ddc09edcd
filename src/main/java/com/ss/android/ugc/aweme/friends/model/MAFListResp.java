package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One page of "may know" friend recommendations: the users, the token of the next page, whether
 * there is one, and the log extras of the request.
 */
public final class MAFListResp extends BaseResponse implements Serializable {
    @SerializedName(value = "users")
    public final List<RecUser> users;
    @SerializedName(value = "has_more")
    public final boolean hasMore;
    @SerializedName(value = "next_page_token")
    public final String nextPageToken;
    @SerializedName(value = "log_pb")
    public final LogPbBean logPb;

    public MAFListResp() {
        this(Collections.emptyList(), "", false, null);
    }

    public MAFListResp(List<RecUser> users, String nextPageToken, boolean hasMore, LogPbBean logPb) {
        this.users = users;
        this.nextPageToken = nextPageToken;
        this.hasMore = hasMore;
        this.logPb = logPb;
    }
}
