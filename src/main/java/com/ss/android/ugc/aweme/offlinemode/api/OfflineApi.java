/*
 * Declares two HTTP calls for offline items, both keyed by an aweme_ids query string. The status
 * GET also sends an integer aweme_scenario, and the impression call returns a bare BaseResponse.
 */
package com.ss.android.ugc.aweme.offlinemode.api;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.AwemeStatusList;

public interface OfflineApi {

    @GetRequest("/lite/v2/aweme/status/")
    TaskExecutor<AwemeStatusList> queryOfflineAwemeStatus(@Query(L = "aweme_ids") String awemeIds, @Query(L = "aweme_scenario") int scenario);

    @RequestUrl(L = "/lite/v2/aweme/impr/")
    TaskExecutor<BaseResponse> queryOfflineAwemeDeduplication(@Query(L = "aweme_ids") String awemeIds);
}
