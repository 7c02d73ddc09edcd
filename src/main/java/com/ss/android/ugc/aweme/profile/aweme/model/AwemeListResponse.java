package com.ss.android.ugc.aweme.profile.aweme.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;
import java.util.Map;

/** One page of a profile's item list (posts, likes, private items, reposts). */
public class AwemeListResponse extends BaseResponse {
    @SerializedName("aweme_list")
    public List<Aweme> items;

    @SerializedName("min_cursor")
    public long minCursor;

    @SerializedName("max_cursor")
    public long maxCursor;

    @SerializedName("cursor")
    public long cursor;

    /** 1 when another page follows. */
    @SerializedName("has_more")
    public int hasMore;

    @SerializedName("error_code")
    public int error_code;

    @SerializedName("log_pb")
    public LogPbBean logPb;

    @SerializedName("biz_extra")
    public Map<String, Long> bizExtra;
}
