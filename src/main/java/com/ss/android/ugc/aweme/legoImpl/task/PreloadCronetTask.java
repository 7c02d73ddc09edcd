/*
 * Sets up the network library held by NetworkConfigHolder after startup finishes, but only when
 * DynamicFeatureServiceImpl reports that it is loaded. A failure during setup does not escape. It
 * becomes a monitoring event that carries the error message. Only a failure while building or
 * sending that event leaves run, and it is rethrown unchanged through sneakyThrow.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AsyncMonitor;
import app.feed.LegoTask;
import app.feed.NetworkConfigHolder;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.service.impl.DynamicFeatureServiceImpl;

import org.json.JSONObject;

public final class PreloadCronetTask implements LegoTask {

    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
    }

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // When the library is not loaded, nothing is attempted and nothing is logged.
        if (!DynamicFeatureServiceImpl.getInstance().isCronetLoaded()) {
            return;
        }
        try {
            NetworkConfigHolder.initCronet();
        } catch (Throwable t) {
            try {
                // Catching Throwable also covers Errors such as a failed native load. With
                // org.json, a null message removes the errorMsg key instead of storing null.
                JSONObject eventJson = new JSONObject();
                eventJson.put("abValue", 2);
                eventJson.put("errorMsg", t.getMessage());
                AsyncMonitor.logEvent("cronet_so_load_event", eventJson, null, null);
            } catch (Throwable t1) {
                // This failure is not caught again, so it ends the task.
                throw sneakyThrow(t1);
            }
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
