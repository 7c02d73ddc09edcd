package com.ss.android.ugc.aweme.legoImpl.task.ab;

import app.feed.ApiEndpoints;
import app.feed.LegoTask;
import app.feed.KindSwitchTaskContinuation;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.ab.api.ABApi;

/**
 * Fetches the A/B test parameters; KindSwitchTaskContinuation (kind 17) applies the answer, timing the
 * config apply under requestKey and the settings fill under requestKeyAlt.
 */
public final class FetchABTestCommonRequest implements LegoTask {
    public final String requestKey = "abtest_common_apply_configs";
    public final String requestKeyAlt = "abtest_common_fill_settings";

    @Override
    public void run(Context context) {
        ABApi api = (ABApi) ApiEndpoints.urlFlag.getValue();
        api.querySettings().continueWith(new KindSwitchTaskContinuation(this, context, 17), TaskExecutor.background);
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
