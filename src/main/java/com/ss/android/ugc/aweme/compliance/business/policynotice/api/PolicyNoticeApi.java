/*
 * Declares the network client for approving a policy notice. One service is built once, when the
 * class loads, against a base URL made from the app environment's domain. Its single POST endpoint
 * sends every argument as an encoded query parameter and returns a task that yields a base
 * response.
 */
package com.ss.android.ugc.aweme.compliance.business.policynotice.api;

import app.feed.AppEnvironmentHolder;
import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class PolicyNoticeApi {
    /**
     * The domain is read once, when the class initializes, so a later change to it does not alter
     * this URL.
     */
    public static final String BASE_URL = "https://" + AppEnvironmentHolder.extraInfo.domain;
    public static final API apiService =
            RetrofitFactory.getInstance().createBuilder(PolicyNoticeApi.BASE_URL).build().create(API.class);

    public interface API {
        @PostRequest
        @RequestUrl(value = "/aweme/v1/policy/notice/approve/")
        TaskExecutor<BaseResponse> policyNoticeApprove(
                @EncodedQuery(value = "business") String business,
                @EncodedQuery(value = "policy_version") String policyVersion,
                @EncodedQuery(value = "style") String style,
                @EncodedQuery(value = "extra") String extra,
                @EncodedQuery(value = "operation") Integer operation,
                @EncodedQuery(value = "scene") Integer scene,
                @EncodedQuery(value = "store_region") String storeRegion,
                @EncodedQuery(value = "app_version") Long appVersion);
    }
}
