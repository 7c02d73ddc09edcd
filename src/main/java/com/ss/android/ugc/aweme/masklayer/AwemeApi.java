/*
 * Declares the POST call that commits a dislike, with the item id as the aweme_id query parameter
 * and extra form fields from a map, returning a TaskExecutor of BaseResponse.
 */
package com.ss.android.ugc.aweme.masklayer;

import app.feed.ApiConfig;
import app.feed.FormFieldMap;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

public final class AwemeApi {
    public interface RealApi {
        @PostRequest
        @RequestUrl("/aweme/v1/commit/dislike/item/")
        TaskExecutor<BaseResponse> disLikeAweme(@Query("aweme_id") String awemeId, @FormFieldMap Map<String, String> params);
    }

    /**
     * Built once at class initialization through RetrofitFactory against ApiConfig.BASE_URL and
     * held in a static field.
     */
    public static final RealApi api =
            RetrofitFactory.getInstance().createRetrofit(ApiConfig.BASE_URL).create(RealApi.class);
}
