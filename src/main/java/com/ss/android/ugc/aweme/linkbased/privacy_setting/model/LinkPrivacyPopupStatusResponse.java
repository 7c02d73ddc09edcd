package com.ss.android.ugc.aweme.linkbased.privacy_setting.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Whether the link privacy popup should be shown to this user.
 */
public final class LinkPrivacyPopupStatusResponse extends BaseResponse {
    @SerializedName("should_display")
    public boolean shouldDisplay;
}
