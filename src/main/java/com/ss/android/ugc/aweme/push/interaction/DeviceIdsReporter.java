/*
 * A Runnable that waits for both a server device id and an app channel before collecting AppLog's
 * SSIDs into a map. It then hands that map to a ContextMapTask, which runs on a background task on
 * low-end devices and inline on all others.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.AppLogState;
import app.feed.BaseTask;
import app.feed.AppEnvironmentHolder;
import app.feed.DensityUtils;
import app.feed.SingletonBase;
import app.feed.StringUtils;

import android.content.Context;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.push.manager.ContextMapTask;

import java.util.HashMap;
import java.util.Map;

public final class DeviceIdsReporter implements Runnable {
    public final Context context;

    public DeviceIdsReporter(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        SingletonBase.getInstance();
        // The device id is read only when AppLog.sInstance exists; otherwise it counts as empty
        // and nothing is sent.
        if (!StringUtils.isEmpty(AppLog.sInstance != null ? AppLogState.getServerDeviceId() : null)
                && !StringUtils.isEmpty(AppEnvironmentHolder.channel)) {
            Map<String, String> hashMap = new HashMap<>();
            AppLog.getSSIDs(hashMap);
            // An empty SSID map skips creating the task at all.
            if (hashMap.size() != 0) {
                ContextMapTask contextMapTask = new ContextMapTask(context, hashMap);
                // Low-end devices defer the work through BaseTask.execute; other devices run it at
                // once on the current thread.
                if (DensityUtils.isLowEnd()) {
                    BaseTask.execute(contextMapTask);
                } else {
                    contextMapTask.run();
                }
            }
        }
    }
}
