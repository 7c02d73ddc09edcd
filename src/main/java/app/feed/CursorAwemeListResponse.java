/*
 * Gson-mapped feed page response carrying a list of Aweme items, a numeric paging cursor and a
 * has-more flag, exposed through both the FeedResponse and PagedResponse views. getCursor and
 * getMaxCursor read the same cursor field, and getAwemeList and getItems return the same list, so
 * writing through either view changes both.
 */
package app.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

public final class CursorAwemeListResponse extends BaseResponse implements FeedResponse, PagedResponse<Aweme> {
    @SerializedName("has_more")
    public int hasMore;
    @SerializedName("aweme_list")
    public List<Aweme> awemeList;
    @SerializedName("backtrace")
    public String backtrace;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("rid")
    public String requestId;

    @Override
    public final List<Aweme> getAwemeList() {
        return this.awemeList;
    }

    @Override
    public final String getBacktrace() {
        return this.backtrace;
    }

    @Override
    public final long getCursor() {
        return this.cursor;
    }

    @Override
    public final List<Aweme> getItems() {
        return this.awemeList;
    }

    @Override
    public final long getMaxCursor() {
        return this.cursor;
    }

    @Override
    public final String getRequestId() {
        // Falls back to the impression id from the log payload
        if (TextUtils.isEmpty(this.requestId)) {
            LogPbBean logPb = this.logPb;
            if (logPb != null) {
                return logPb.imprId;
            }
        }
        // Reached when requestId is non-empty, or when it is null or empty and logPb is also null,
        // so callers can still receive null or an empty string.
        return this.requestId;
    }

    @Override
    public final boolean isHasMore() {
        return this.hasMore == 1;
    }

    @Override
    public final void setBacktrace(String str) {
        this.backtrace = str;
    }

    @Override
    public final void setCursor(long j) {
        this.cursor = j;
    }

    @Override
    public final void setIsHasMore(Boolean bool) {
        // Unboxes the argument, so a null Boolean throws NullPointerException; true stores 1 and
        // false stores 0.
        this.hasMore = bool.booleanValue() ? 1 : 0;
    }

    @Override
    public final void setItems(List<Aweme> list) {
        this.awemeList = list;
    }

    @Override
    public final void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    @Override
    public final void setMaxCursor(long j) {
        // Delegates to setCursor, so the max cursor and the cursor stay the same field.
        setCursor(j);
    }

    @Override
    public final void setRequestId(String str) {
        this.requestId = str;
    }
}
