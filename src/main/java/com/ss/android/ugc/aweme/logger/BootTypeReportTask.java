/*
 * Reports a main_boot_type event that describes how the app was started. It gathers the stored
 * exit type, timing and state fields from BootLogger, a new-user check, and a one-time
 * first-launch flag, then logs them as JSON. BootLogger state is reset after every run, whether
 * the event was sent or not.
 */
package com.ss.android.ugc.aweme.logger;

import app.feed.PlayerKitAppContext;
import app.feed.BootLogger;
import app.feed.KeyValueStore;
import app.feed.LegoTask;
import app.feed.NewUserDetector;
import shared.MainActivityLaunchState;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BootTypeReportTask implements LegoTask {
    /**
     * The boot type supplied by the creator, sent as-is in the type field.
     */
    public int bootType;

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    public BootTypeReportTask(int bootType) {
        this.bootType = bootType;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        JSONObject json = new JSONObject();
        try {
            // The stored exit type is read before setExitType(1) runs, so the event carries the
            // value present at the start of this run. The default is 1 when nothing is stored.
            int i = KeyValueStore.getPrefs().getInt("boot_log_exit_type", 1);
            BootLogger.setExitType(1);
            json.put("type", this.bootType);
            json.put("exit_type", i);
            json.put("type_v2", BootLogger.exitType);
            json.put("is_restore", BootLogger.isBackgroundCheck ? "1" : "0");
            json.put("is_app_keep_alive", !BootLogger.isNewSession ? "0" : "1");
            json.put("time_interval_between_boot", BootLogger.backgroundTime);
            json.put("time_interval_between_cold_boot", BootLogger.lastForegroundTime);
            json.put("time_interval_between_app_to_main", BootLogger.startTime);
            // check must run before isNewUser is read, or the field would report a stale value.
            NewUserDetector.check(PlayerKitAppContext.application);
            json.put("is_first_launch", NewUserDetector.isNewUser);
            boolean firstLaunchMain = false;
            // When the check is disabled, is_first_launch_main stays false.
            if (MainActivityLaunchState.checkEnabled) {
                // The first query consumes the stored flag, later ones reuse the cached result.
                if (MainActivityLaunchState.firstLaunchActivity == null) {
                    boolean firstLaunch;
                    // Example: on a first run the stored flag defaults to true. It is then written
                    // as false and the cached result becomes true; every later query yields false.
                    if (KeyValueStore.getBoolean("is_first_launch_activity", true)) {
                        KeyValueStore.putBoolean("is_first_launch_activity", false);
                        firstLaunch = true;
                    } else {
                        firstLaunch = false;
                    }
                    MainActivityLaunchState.firstLaunchActivity = firstLaunch;
                }
                Boolean cached = MainActivityLaunchState.firstLaunchActivity;
                if (cached != null) {
                    firstLaunchMain = cached;
                }
            }
            json.put("is_first_launch_main", firstLaunchMain);
            AppLogNewUtils.onEventV3("main_boot_type", json);
        } catch (JSONException unused) {
        } catch (Throwable th) {
            // Any other failure resets state and rethrows, so the reset happens on every exit
            // path.
            BootLogger.resetState();
            throw th;
        }
        BootLogger.resetState();
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public TaskDependencies getDependencies() {
        return LegoTask.super.getDependencies();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }
}
