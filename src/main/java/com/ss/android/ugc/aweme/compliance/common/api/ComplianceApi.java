package com.ss.android.ugc.aweme.compliance.common.api;

import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;

/** The compliance settings endpoint. */
public interface ComplianceApi {

    /** The teenager status and the user mode go as query parameters, as the settings carry them. */
    @GetRequest(value = "/aweme/v1/compliance/settings/")
    TaskExecutor<ComplianceSetting> getComplianceSetting(@Query(value = "is_teenager_mode") int teenagerMode, @Query(value = "user_mode") int userMode);

    /** Changed choices, a JSON array of field/value pairs, are posted to the same endpoint. */
    @PostRequest
    @RequestUrl(value = "/aweme/v1/compliance/settings/")
    TaskExecutor<BaseResponse> setComplianceSettings(@Query(value = "settings") String settings);
}
