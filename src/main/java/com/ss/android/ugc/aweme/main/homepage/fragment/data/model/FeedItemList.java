package com.ss.android.ugc.aweme.main.homepage.fragment.data.model;

import android.text.TextUtils;

import app.feed.CountdownInfo;
import app.feed.FatalItemsInfo;
import app.feed.PagedResponse;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the home feed: its videos, cursors, has-more flag, request id and status, plus the
 * flags the feed pipeline sets on it while merging pages and cache.
 */
public class FeedItemList implements PagedResponse<Aweme>, Serializable {
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("status_msg")
    public String status_msg;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("aweme_list")
    public List<Aweme> items;
    /** Follow-feed entries; their awemes become the items. */
    @SerializedName("data")
    public List<FollowFeedItem> data;
    @SerializedName("min_cursor")
    public long minCursor;
    @SerializedName("max_cursor")
    public long maxCursor;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("has_more")
    public int hasMore;
    @SerializedName("level")
    public int level = 1;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("rid")
    public String requestId;
    @SerializedName("backtrace")
    public String backtrace;
    @SerializedName("block_code")
    public int blockCode;
    @SerializedName("filter_reason")
    public String filterReason;
    /** 1 asks the feed to replace its current items with this page. */
    @SerializedName("refresh_clear")
    public int refreshClear;
    @SerializedName("next_splitting")
    public CountdownInfo nextSplitting;
    public FatalItemsInfo extra;
    public boolean requestForAds;
    public boolean appendCache;
    public boolean replaceFake;
    public boolean forceAppend;
    /** Key of the network details kept for this response, or null. */
    public Long networkInfoKey;

    @Override
    public List<Aweme> getAwemeList() {
        return this.items;
    }

    @Override
    public List<Aweme> getItems() {
        return this.items;
    }

    @Override
    public void setItems(List<Aweme> list) {
        this.items = list;
    }

    public int size() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getCursor() {
        return this.cursor;
    }

    @Override
    public void setCursor(long j) {
        this.cursor = j;
    }

    @Override
    public long getMaxCursor() {
        return this.maxCursor;
    }

    @Override
    public void setMaxCursor(long j) {
        this.maxCursor = j;
    }

    @Override
    public String getBacktrace() {
        return this.backtrace;
    }

    @Override
    public void setBacktrace(String str) {
        this.backtrace = str;
    }

    @Override
    public boolean isHasMore() {
        return this.hasMore == 1;
    }

    @Override
    public void setIsHasMore(Boolean bool) {
        this.hasMore = bool != null && bool ? 1 : 0;
    }

    /** Falls back to the impression id of the log payload when no request id was sent. */
    @Override
    public String getRequestId() {
        if (TextUtils.isEmpty(this.requestId) && this.logPb != null) {
            return this.logPb.imprId;
        }
        return this.requestId;
    }

    @Override
    public void setRequestId(String str) {
        this.requestId = str;
    }

    @Override
    public void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    public boolean isForceAppend() {
        return this.forceAppend;
    }
}
