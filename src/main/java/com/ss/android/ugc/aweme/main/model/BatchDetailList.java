/*
 * Gson-mapped response carrying a batch of Aweme details, its log_pb and a request id, exposed
 * through PagedResponse. It has no paging: cursors read -1, hasMore reads false, and the cursor,
 * hasMore and backtrace setters discard their input. The item list starts empty and the request id
 * starts as an empty string.
 */
package com.ss.android.ugc.aweme.main.model;

import app.feed.PagedResponse;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.ArrayList;
import java.util.List;

public final class BatchDetailList extends BaseResponse implements PagedResponse {
    @SerializedName("aweme_details") public List<? extends Aweme> awemeList;
    @SerializedName("log_pb") public LogPbBean logPb;
    @SerializedName("rid") public String requestId;

    @Override
    public final List<Aweme> getItems() {
        // Unchecked cast of the wildcard list; getAwemeList returns this same list.
        return (List<Aweme>) awemeList;
    }

    @Override
    public final String getRequestId() {
        return requestId;
    }

    @Override
    public final void setItems(List list) {
        // A null list is ignored, so the field keeps its previous value.
        if (list == null) {
            return;
        }
        awemeList = list;
    }

    @Override
    public final void setRequestId(String str) {
        requestId = str;
    }

    /**
     * These defaults survive when the JSON lacks the keys, since Gson builds the object through
     * this no-argument constructor.
     */
    public BatchDetailList() {
        awemeList = new ArrayList();
        requestId = "";
    }

    @Override
    public final List<Aweme> getAwemeList() {
        return getItems();
    }

    @Override
    public final long getCursor() {
        return -1L;
    }

    @Override
    public final boolean isHasMore() {
        return false;
    }

    @Override
    public final void setIsHasMore(Boolean hasMore) {
    }

    @Override
    public final void setCursor(long cursor) {
    }

    @Override
    public final long getMaxCursor() {
        return -1L;
    }

    @Override
    public final void setMaxCursor(long maxCursor) {
    }

    @Override
    public final String getBacktrace() {
        return "";
    }

    @Override
    public final void setBacktrace(String backtrace) {
    }

    public final LogPbBean getLogPb() {
        return logPb;
    }

    @Override
    public final void setLogPb(LogPbBean logPbBean) {
        logPb = logPbBean;
    }

    /**
     * Aliases of getLogPb and setLogPb over the same field.
     */
    public final LogPbBean getLogPbValue() {
        return logPb;
    }

    public final void setLogPbValue(LogPbBean logPbBean) {
        logPb = logPbBean;
    }

    public final void setRequestIdValue(String str) {
        requestId = str;
    }
}
