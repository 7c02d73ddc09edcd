package com.ss.android.ugc.aweme.compliance.privacy.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The user's privacy toggles (setting key to int value), as one JSON object string. */
public class PrivacyUserSettingsResponse extends BaseResponse {
    @SerializedName("privacy_user_settings")
    public String privacyUserSettings;

    public PrivacyUserSettingsResponse() {
    }

    public PrivacyUserSettingsResponse(String privacyUserSettings) {
        this.privacyUserSettings = privacyUserSettings;
    }
}
