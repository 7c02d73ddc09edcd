/*
 * Declares a POST call that records the user's agreement to a privacy record identified by name.
 */
package com.ss.android.ugc.aweme.account.api;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

public interface PrivacyAgreementApi {
    @PostRequest
    @RequestUrl(value = "/tiktok/privacy/agreement/record/agree/v1")
    TaskExecutor<Object> postRecordConsentResult(@EncodedQuery(value = "record_name") String recordName);
}
