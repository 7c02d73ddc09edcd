/*
 * Declares the HTTP endpoints for the link privacy popup. Two POST calls send their values as
 * encoded query parameters, and one GET fetches the popup status. Each call returns a TaskExecutor
 * that wraps the parsed response.
 */
package com.ss.android.ugc.aweme.linkbased.privacy_setting.service;

import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.linkbased.privacy_setting.model.LinkPrivacyPopupStatusResponse;

public interface LinkPrivacyPopupAPI {
    @RequestUrl(value = "/tiktok/v1/link/privacy/popup/status/update/")
    @PostRequest
    TaskExecutor<BaseResponse> updateLinkPrivacyPopupStatus(@EncodedQuery(value = "displayed") boolean displayed);

    /**
     * The setting name and its integer value are sent as two separate query parameters, field and
     * value.
     */
    @RequestUrl(value = "/tiktok/privacy/setting/suggestion/update/v1/")
    @PostRequest
    TaskExecutor<BaseResponse> updateLinkPrivacySettingStatus(@EncodedQuery(value = "field") String field, @EncodedQuery(value = "value") int value);

    @GetRequest(value = "/tiktok/v1/link/privacy/popup/status/")
    TaskExecutor<LinkPrivacyPopupStatusResponse> getLinkPrivacyPopupStatus();
}
