/*
 * Declares one GET call to the share settings path, answered through a TaskExecutor that yields a
 * ShareSettingResponse.
 */
package com.ss.android.ugc.aweme.share.setting;

import app.feed.GetRequest;
import app.feed.ShareSettingResponse;
import app.feed.TaskExecutor;

public interface ShareSettingApi {
    @GetRequest(
            value = "/aweme/v2/platform/share/settings/"
    )
    TaskExecutor<ShareSettingResponse> queryRawSetting();
}
