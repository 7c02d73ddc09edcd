package com.ss.android.ugc.aweme.requestcombine.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.notice.api.NoticeList;

/** The notice count part of the combined settings answer. */
public final class NoticeCountCombineModel extends BaseCombineMode {
    @SerializedName("body")
    public NoticeList noticeList;
}
