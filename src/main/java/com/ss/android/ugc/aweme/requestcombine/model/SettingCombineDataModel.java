package com.ss.android.ugc.aweme.requestcombine.model;

import com.google.gson.annotations.SerializedName;

/** The results of the combined requests, each under its request's path. */
public final class SettingCombineDataModel {
    @SerializedName("/aweme/v1/compliance/settings/")
    public ComplianceSettingCombineModel complianceSetting;

    @SerializedName("/aweme/v1/notice/count/")
    public NoticeCountCombineModel noticeCountModel;

    @SerializedName("/lite/v2/notice/count/")
    public NoticeCountCombineModel noticeCountV2Model;
}
