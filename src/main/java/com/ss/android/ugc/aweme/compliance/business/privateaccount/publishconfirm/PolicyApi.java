/*
 * Exposes the private-policy acceptance endpoint. A lazily built value comes from a shared lambda
 * table entry, and the interface declares one request that takes no parameters and yields a base
 * response.
 */
package com.ss.android.ugc.aweme.compliance.business.privateaccount.publishconfirm;

import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.RequestUrl;
import app.feed.StringTable;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class PolicyApi {
    // Lazily created from a shared lambda table entry.
    public static final LazyFactoryValue policyApiService = LazyFactory.create(StringTable.getLambda(224));

    public interface PolicyService {
        @RequestUrl(value = "/aweme/v1/accept-private-policy/")
        TaskExecutor<BaseResponse> acceptPrivacyPolicy();
    }
}
