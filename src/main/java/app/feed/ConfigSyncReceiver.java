/*
 * A broadcast receiver that may start the local push check in the main process. On the config-sync
 * action it also schedules a ConfigRefreshTask. ConfigSyncTask is what sends that action.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConfigSyncReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Context appCtx = app.feed.AppEnvironmentHolder.application;
        boolean isMainProcess = app.feed.FeatureGate.isMainProcess(appCtx);
        // The push check starts only in the main process while the audio session is active and not
        // locked.
        if (isMainProcess) {
            boolean active = app.feed.AudioSessionState.isActive();
            if (active) {
                boolean locked = app.feed.AudioSessionState.locked;
                if (!locked) {
                    app.feed.LocalPushCheckScheduler.startCheck();
                }
            }
        }
        // A null intent skips the refresh but does not skip the push check above.
        if (intent != null) {
            String action = intent.getAction();
            boolean isConfigSync = "com.bytedance.ttnet.config.appconfig.SYNC_MAIN_PROCESS_CONFIG".equals(action);
            if (isConfigSync) {
                ConfigRefreshTask task = new ConfigRefreshTask();
                task.execute();
            }
        }
    }
}
