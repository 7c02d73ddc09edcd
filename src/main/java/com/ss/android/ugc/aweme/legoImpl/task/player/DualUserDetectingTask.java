/*
 * Logs whether the device is a dual user as the event is_dual_user, at the BOOT_FINISH stage. run
 * asks DualUserChecker, puts 1 or 0 under the key is_dual_user in a JSON object and passes it to
 * AppLogEventTracker. The other methods only give the scheduler the task's stage, thread type,
 * priority, target process and name.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import common.DualUserChecker;
import app.feed.AppLogEventTracker;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.TaskDefaults;

import org.json.JSONObject;

public final class DualUserDetectingTask implements LegoTask {
    @Override
    public final void run(Context context) {
        // JSONObject.put declares the checked JSONException, so the body is wrapped and any
        // throwable is rethrown as it is rather than swallowed.
        try {
            boolean isDualUser = DualUserChecker.isDualUser();
            JSONObject jSONObject = new JSONObject();
            // The boolean is sent as an int, so true logs 1 and false logs 0.
            jSONObject.put("is_dual_user", isDualUser ? 1 : 0);
            AppLogEventTracker.logEventV3("is_dual_user", jSONObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public TaskDependencies getTaskConfig() {
        return TaskDefaults.$default$getTaskConfig(this);
    }

    @Override
    public String getDisplayName() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int getThreadType() {
        int i = ProcessType.CPU;
        return i;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    // Rethrows any throwable, including the checked JSONException, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
