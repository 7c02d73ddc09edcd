/*
 * Gson-mapped single-item detail response carrying the aweme, an extra info block, log data, a
 * request id and a status code.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.data.model;

import app.feed.FatalItemsInfo;
import app.feed.RequestIdCarrier;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

public class FeedDetail implements RequestIdCarrier {
    @SerializedName("aweme_detail")
    public Aweme aweme;
    @SerializedName("extra")
    public FatalItemsInfo extra;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("rid")
    public String requestId;
    @SerializedName("status_code")
    public int status_code;

    public FatalItemsInfo getExtra() {
        return this.extra;
    }

    public String getRequestId() {
        // The stored rid is returned when it is non-empty. Otherwise, if logPb exists,
        // logPb.imprId is used. Example: rid null with logPb present gives imprId. rid null with
        // no logPb gives null.
        return (!TextUtils.isEmpty(this.requestId) || this.logPb == null) ? this.requestId : this.logPb.imprId;
    }

    public int getStatus_code() {
        return this.status_code;
    }

    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }

    public void setExtra(FatalItemsInfo fatalItemsInfo) {
        this.extra = fatalItemsInfo;
    }

    public void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    @Override
    public void setRequestId(String str) {
        // This writes rid directly, so a non-empty id set here wins over logPb in getRequestId.
        this.requestId = str;
    }

    public void setStatus_code(int i) {
        this.status_code = i;
    }
}
