package com.ss.android.ugc.aweme.feed.model;

import app.feed.AwemeStatusCheck;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/** The server's answer to a status query over saved items: one check per item asked about. */
public class AwemeStatusList extends BaseResponse {
    @SerializedName("aweme_status_list")
    public List<AwemeStatusCheck> statusList;
}
