package com.ss.android.ugc.aweme.compliance.business.banappeal.api;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

/** The ban appeal service. */
public interface AppealApi {
    /** The ban and appeal state of the user, for an appeal type ("6" for account bans). */
    @GetRequest(value = "/aweme/v1/appeal/status/")
    TaskExecutor<AppealStatusResponse> getUserAppealStatus(@Query(value = "appeal_type") String appealType,
                                                           @Query(value = "user_id") String userId);
}
