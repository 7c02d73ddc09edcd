/*
 * Declares three age-gate network calls as an annotated interface. Each one sends the birthday and
 * integer type codes as query parameters and returns a TaskExecutor around a typed response.
 */
package com.ss.android.ugc.aweme.pns.agegate.network;

import app.feed.AgeGateVerifyData;
import app.feed.AgeVerificationInfo;
import app.feed.BaseResponse3;
import app.feed.GetRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

public interface PNSAgeGateApi {
    @GetRequest(value = "/tiktok/age/confirmation/get/v2/")
    TaskExecutor<BaseResponse3> confirmAge(@Query(value = "birthday") String birthday, @Query(value = "update_birthdate_type") int updateBirthdateType, @Query(value = "session_register_type") int sessionRegisterType);

    @GetRequest(value = "/tiktok/v1/calculate/age/")
    TaskExecutor<AgeVerificationInfo> calculateAge(@Query(value = "birthday") String birthday, @Query(value = "update_birthdate_type") int updateBirthdateType, @Query(value = "session_register_type") int sessionRegisterType);

    /**
     * Unlike the two calls above, this one uses RequestUrl instead of GetRequest. It also sends
     * session_registered instead of session_register_type, and it adds an is_guest flag.
     */
    @RequestUrl(value = "/aweme/v3/verification/age/")
    TaskExecutor<AgeGateVerifyData> verifyAge(@Query(value = "birthday") String birthday, @Query(value = "update_birthdate_type") int updateBirthdateType, @Query(value = "session_registered") int sessionRegistered, @Query(value = "is_guest") boolean isGuest);
}
