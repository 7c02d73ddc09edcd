package com.ss.android.ugc.aweme.profile.aweme.model;

import app.feed.CursorPagedResponse;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;
import java.util.Map;

/** One page of a profile's item list (posts, likes, private items, reposts). */
public class AwemeListResponse extends CursorPagedResponse<Aweme> {
    @SerializedName("aweme_list")
    public List<Aweme> items;

    @SerializedName("min_cursor")
    public long minCursor;

    @SerializedName("max_cursor")
    public long maxCursor;

    /** 1 when another page follows. */
    @SerializedName("has_more")
    public int hasMore;

    @SerializedName("error_code")
    public int error_code;

    @SerializedName("log_pb")
    public LogPbBean logPb;

    @SerializedName("biz_extra")
    public Map<String, Long> bizExtra;

    /** Why the server filtered items out of this page, as it sends it. */
    @SerializedName("filter_reason")
    public String filterReason;

    /** The server's message for this page, copied with the rest when a cached page is served. */
    public String message;

    /** The server's prompts for this page, copied with the rest when a cached page is served. */
    public String prompts;

    public String getFilterReasonsValue() {
        return filterReason;
    }

    @Override
    public List<Aweme> getDataItem() {
        return items;
    }

    @Override
    public boolean hasMoreData() {
        return hasMore == 1;
    }
}
