package com.ss.android.ugc.aweme.requestcombine.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The combined settings response: one result per combined request, under data. */
public final class SettingCombineModel extends BaseResponse {
    @SerializedName("data")
    public SettingCombineDataModel data;
}
