package com.ss.android.ugc.aweme.im.service.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/**
 * One page of the relation list for chat: the followings changed between minTime and maxTime, and
 * has_more (1 when an older page follows).
 */
public class ContactsResponse extends BaseResponse {
    @SerializedName("followings")
    public List<IMContact> followings;

    @SerializedName("has_more")
    public int hasMore;

    @SerializedName("max_time")
    public long maxTime;

    @SerializedName("min_time")
    public long minTime;
}
