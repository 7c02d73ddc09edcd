package com.ss.android.ugc.aweme.requestcombine.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;

/** The compliance settings part of the combined settings answer. */
public final class ComplianceSettingCombineModel extends BaseCombineMode {
    @SerializedName("body")
    public ComplianceSetting complianceSetting;
}
