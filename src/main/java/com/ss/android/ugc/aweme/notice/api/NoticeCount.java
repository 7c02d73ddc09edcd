package com.ss.android.ugc.aweme.notice.api;

import com.google.gson.annotations.SerializedName;

/**
 * The unread count of one notice group, as the notice count response lists it; clearOccasion and
 * showType pick how the group's badge is cleared and shown, and are null when the server omits
 * them.
 */
public final class NoticeCount {
    @SerializedName("group")
    public int group;

    @SerializedName("count")
    public int count;

    @SerializedName("clear_occasion")
    public Integer clearOccasion;

    @SerializedName("show_type")
    public Integer showType;
}
