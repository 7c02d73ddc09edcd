package com.ss.android.ugc.aweme.compliance.privacy.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The server's privacy setting restrictions for the account, as one JSON string. */
public class PrivacyRestrictionResponse extends BaseResponse {
    @SerializedName("privacy_setting_restriction")
    public String privacySettingRestriction;
}
