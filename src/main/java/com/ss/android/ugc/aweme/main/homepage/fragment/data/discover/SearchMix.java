/*
 * Gson-mapped page of a mixed search response, holding an Aweme list, a cursor, a has-more flag
 * and a backtrace string. The paging interface is served from these same fields: getItems and
 * getAwemeList return the same list object, and the one cursor field backs both the cursor and
 * max-cursor getters and setters.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.data.discover;

import app.feed.BaseFeedResponse;
import app.feed.PagedResponse;

import com.google.gson.annotations.SerializedName;
import com.lynx.jsbridge.ILynxObject;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public class SearchMix extends BaseFeedResponse implements ILynxObject, PagedResponse<Aweme> {
    @SerializedName("aweme_list")
    public List<Aweme> awemeList;
    @SerializedName("backtrace")
    public String backtrace;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("has_more")
    public boolean hasMore;

    @Override
    public List<Aweme> getAwemeList() {
        return this.awemeList;
    }

    @Override
    public String getBacktrace() {
        return this.backtrace;
    }

    @Override
    public long getCursor() {
        return this.cursor;
    }

    @Override
    public List<Aweme> getItems() {
        return this.awemeList;
    }

    @Override
    public long getMaxCursor() {
        return this.cursor;
    }

    @Override
    public boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public void setBacktrace(String str) {
        this.backtrace = str;
    }

    @Override
    public void setCursor(long j) {
        this.cursor = j;
    }

    @Override
    public void setIsHasMore(Boolean bool) {
        // Unboxing throws NullPointerException if a null Boolean is passed.
        this.hasMore = bool.booleanValue();
    }

    @Override
    public void setItems(List<Aweme> list) {
        this.awemeList = list;
    }

    @Override
    public void setMaxCursor(long j) {
        // Delegating keeps cursor and max cursor as one value.
        setCursor(j);
    }
}
