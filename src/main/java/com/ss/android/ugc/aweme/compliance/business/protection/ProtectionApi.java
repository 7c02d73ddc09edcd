/*
 * Declares one GET request for protection settings. It sends the given integer as the "date" query
 * parameter and returns a task that produces the settings response.
 */
package com.ss.android.ugc.aweme.compliance.business.protection;

import app.feed.GetRequest;
import app.feed.ProtectionApiResponse;
import app.feed.Query;
import app.feed.TaskExecutor;

public interface ProtectionApi {
    @GetRequest(
            value = "/tiktok/v1/compliance/guadig/settings/"
    )
    TaskExecutor<ProtectionApiResponse> getProtectionSettings(
            @Query(value = "date") int date);
}
