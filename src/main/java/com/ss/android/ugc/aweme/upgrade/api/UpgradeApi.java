/*
 * GET endpoint that fetches the upgrade dialog's UI config. It takes no params, and its result
 * comes wrapped in TaskExecutor.
 */
package com.ss.android.ugc.aweme.upgrade.api;

import app.feed.GetRequest;
import app.feed.TaskExecutor;
import app.feed.UpgradeDialogConfig;

public interface UpgradeApi {
    @GetRequest("/lite/v2/toast/install/")
    TaskExecutor<UpgradeDialogConfig> getDialogUIConfig();
}
