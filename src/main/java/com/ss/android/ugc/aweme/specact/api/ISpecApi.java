package com.ss.android.ugc.aweme.specact.api;

import app.feed.ApiCall;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

/**
 * Reports to the server which activity touch points (banner, bubble, "me" tab icon, pendant) were
 * shown; each map holds the touch point's fields.
 */
public interface ISpecApi {
    ApiCall<BaseResponse> sendBannerState(Map<String, String> params);

    ApiCall<BaseResponse> sendBubbleState(Map<String, String> params);

    ApiCall<BaseResponse> sendMeTabIconState(Map<String, String> params);

    ApiCall<BaseResponse> sendPendantState(Map<String, String> params);
}
