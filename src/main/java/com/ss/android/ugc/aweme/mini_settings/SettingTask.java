/*
 * A main-type startup task that requests the unified settings each time it runs. It builds an
 * empty parameter map and creates an IAwemeSettingApi client against SettingsHost.url. It then
 * enqueues the call with SettingCallbacks.success for results and TaskExecutor.error for failures.
 */
package com.ss.android.ugc.aweme.mini_settings;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.SettingCallbacks;
import app.feed.SettingsHost;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

import java.util.HashMap;

public final class SettingTask implements LegoTask {
    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public String taskName() {
        return simpleName();
    }

    @Override
    public String simpleName() {
        return getClass().getSimpleName();
    }

    @Override
    public int processType() {
        return ProcessType.CPU;
    }

    @Override
    public int priority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // No fields are added to the map, so the request is sent with an empty field map, and the
        // third enqueue argument is null.
        RetrofitFactory.get().baseUrl(SettingsHost.url).build().create(
                IAwemeSettingApi.class).request(params).enqueue(
                SettingCallbacks.success,
                TaskExecutor.error,
                null);
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }
}
