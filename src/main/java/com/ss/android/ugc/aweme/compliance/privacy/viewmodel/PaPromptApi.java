/*
 * Declares two POST calls on privacy paths. Each call puts its arguments in encoded query fields
 * and returns a TaskExecutor that wraps the typed response.
 */
package com.ss.android.ugc.aweme.compliance.privacy.viewmodel;

import app.feed.EncodedQuery;
import app.feed.PaPromptResponse;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface PaPromptApi {
    /**
     * setPrivate is sent as the int query field private_account, and the reply comes back as a
     * PaPromptResponse.
     */
    @PostRequest
    @RequestUrl(value = "/tiktok/privacy/user/private_account_prompt/v1")
    TaskExecutor<PaPromptResponse> updatePrivateAccountAndFetchPrivacySettings(@EncodedQuery(value = "private_account") int setPrivate);

    /**
     * Records one named agreement value, sent as record_name and record_value, and gets a
     * BaseResponse back.
     */
    @PostRequest
    @RequestUrl(value = "/tiktok/privacy/agreement/record/agree/v1")
    TaskExecutor<BaseResponse> updateAgreement(
            @EncodedQuery(value = "record_name") String recordName,
            @EncodedQuery(value = "record_value") int recordValue
    );
}
