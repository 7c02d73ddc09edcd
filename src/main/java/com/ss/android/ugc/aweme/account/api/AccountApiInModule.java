/*
 * Holds a shared client for a POST call that asks whether a voice verification code can be sent to
 * a mobile number, passing the number and a mix mode as encoded query fields.
 */
package com.ss.android.ugc.aweme.account.api;

import app.feed.ApiConfig;
import app.feed.BoolDataResponse;
import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

public final class AccountApiInModule {
    /**
     * Built once at class load from the base URL, so every caller shares the same client.
     */
    public static Api api = RetrofitFactory.getInstance().createBuilder(ApiConfig.BASE_URL).create(Api.class);

    public interface Api {
        @PostRequest
        @RequestUrl(value = "/passport/mobile/can_send_voice_code/")
        TaskExecutor<BoolDataResponse> checkVoiceCodeAvailability(@EncodedQuery(value = "mobile") String mobile, @EncodedQuery(value = "mix_mode") String mixMode);
    }
}
