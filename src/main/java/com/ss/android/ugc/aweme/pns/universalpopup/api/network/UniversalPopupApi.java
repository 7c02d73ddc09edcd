/*
 * Declares the policy-notice endpoints. One fetches the notice for a scene, and the other reports
 * an operation on it with its policy version, style and extra data. Both insert path_prefix into
 * the URL without encoding it.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.api.network;

import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.ParamNameAnnotation;
import app.feed.PolicyNoticeApproveResponse;
import app.feed.PolicyNoticeResponse;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

public interface UniversalPopupApi {
    /**
     * Uses EncodedQuery parameters. Scene and operation are boxed Integers here, so they can be
     * null, unlike the primitive int scene of the fetch call below.
     */
    @PostRequest
    @RequestUrl(value = "{path_prefix}/policy/notice/approve/")
    TaskExecutor<PolicyNoticeApproveResponse> universalPopupApprove(@ParamNameAnnotation(encoded = false, value = "path_prefix") String pathPrefix, @EncodedQuery(value = "business") String business, @EncodedQuery(value = "scene") Integer scene, @EncodedQuery(value = "policy_version") String policyVersion, @EncodedQuery(value = "style") String style, @EncodedQuery(value = "extra") String extra, @EncodedQuery(value = "operation") Integer operation);

    @GetRequest(value = "{path_prefix}/policy/notice/")
    TaskExecutor<PolicyNoticeResponse> getUniversalPopup(@ParamNameAnnotation(encoded = false, value = "path_prefix") String pathPrefix, @Query(value = "scene") int scene, @Query(value = "extra") String extra);
}
