/*
 * Declares two data saver calls: a GET for frequency rules returned as a raw JsonObject, and a
 * POST that sends the last pop-up time and total count as encoded query parameters.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface DataSaverApi {

    @GetRequest("/lite/v2/data_saver/rules/")
    TaskExecutor<JsonObject> fetchDataSaverFrequencyControlRules();

    @PostRequest
    @RequestUrl("/lite/v2/data_saver/post/")
    TaskExecutor<BaseResponse> postDataSaverPopInfo(@EncodedQuery("last_pop_up_time") long lastPopUpTime, @EncodedQuery("total_counts") int totalCounts);

}
