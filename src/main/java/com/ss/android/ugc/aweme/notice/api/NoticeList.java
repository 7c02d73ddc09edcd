/*
 * Response carrying a user id, per-notice counts, log data and the groups listed under inbox
 * filters, each mapped by Gson from the key named on its field. It extends BaseResponse, so it
 * also carries that base's data. Every field is public and may be null, because the constructor
 * stores its arguments exactly as given.
 */
package com.ss.android.ugc.aweme.notice.api;

import app.feed.NoticeInboxFilter;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

public final class NoticeList extends BaseResponse {

    @SerializedName("user_id")
    public Long userId;

    @SerializedName("notice_count")
    public List<NoticeCount> items;

    @SerializedName("log_pb")
    public LogPbBean logPb;

    @SerializedName("groups_in_filters")
    public List<NoticeInboxFilter> groups;

    public NoticeList(Long l, List<NoticeCount> list, LogPbBean logPbBean, List<NoticeInboxFilter> list2) {
        this.userId = l;
        this.items = list;
        this.logPb = logPbBean;
        this.groups = list2;
    }

    public final LogPbBean getLogPb() {
        return this.logPb;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final void setGroups(List<NoticeInboxFilter> list) {
        this.groups = list;
    }

    public final void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    public final void setUserId(Long l) {
        this.userId = l;
    }
}
