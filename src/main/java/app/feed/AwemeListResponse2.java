/*
 * Gson-mapped page of feed items that answers the PagedResponse calls from its own fields. Only
 * items, hasMore and backtrace can be changed through setters. The cursor, max cursor, log_pb and
 * request id setters ignore their input, and both cursor getters report 0. equals, hashCode and
 * toString all read the same five values from fieldValues, so a value added there affects all
 * three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AwemeListResponse2 extends BaseResponse implements PagedResponse<Aweme>, Serializable {
    @SerializedName("backtrace")
    public String backtrace;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("items")
    public List<Aweme> awemeList;

    @SerializedName("log_pb")
    public final LogPbBean logPb;

    @SerializedName("next_page_token")
    public String nextPageToken;

    public AwemeListResponse2() {
        nextPageToken = "";
        awemeList = new ArrayList<>();
        hasMore = false;
        logPb = null;
        backtrace = "";
    }

    /**
     * The order here matches the five placeholders in toString. hashCode passes this array
     * straight into the Objects.hash varargs, so it hashes the five values, not the array's
     * identity.
     */
    private Object[] fieldValues() {
        return new Object[]{nextPageToken, awemeList, hasMore, logPb, backtrace};
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwemeListResponse2)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AwemeListResponse2) obj).fieldValues(), fieldValues());
    }

    @Override
    public final List<Aweme> getAwemeList() {
        return getItems();
    }

    @Override
    public final String getBacktrace() {
        return this.backtrace;
    }

    @Override
    public final long getCursor() {
        return 0;
    }

    @Override
    public final List<Aweme> getItems() {
        return this.awemeList;
    }

    @Override
    public final long getMaxCursor() {
        return 0;
    }

    @Override
    public final String getRequestId() {
        LogPbBean logPbBean = this.logPb;
        // Falls back to an empty string when log_pb or its imprId is null, so this getter does not
        // return null.
        return logPbBean != null && logPbBean.imprId != null ? this.logPb.imprId : "";
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public final void setBacktrace(final String str) {
        this.backtrace = str;
    }

    @Override
    public final void setCursor(final long j) {
    }

    @Override
    public final void setIsHasMore(final Boolean bool) {
        // A null Boolean counts as false.
        this.hasMore = bool != null && bool;
    }

    @Override
    public final void setItems(final List<Aweme> list) {
        // setItems never stores null, so after any call here getItems and getAwemeList, which hand
        // back the same list, are non-null.
        if (list == null) {
            this.awemeList = new ArrayList<>();
        } else {
            this.awemeList = list;
        }
    }

    @Override
    public final void setLogPb(final LogPbBean logPbBean) {
    }

    @Override
    public final void setMaxCursor(final long j) {
    }

    @Override
    public final void setRequestId(final String str) {
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MaFUserVideoListResponse:%s,%s,%s,%s,%s",
                fieldValues());
    }
}
