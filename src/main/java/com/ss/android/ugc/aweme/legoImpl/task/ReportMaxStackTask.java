/*
 * After startup finishes, reads a stack size and stack text recorded in the KevaHolder repo. When
 * the size is above 3 and the text is present, the task clears both entries and sends a
 * max_stack_recorder event. The size goes into the event's parameters, and the stack text goes
 * into its separate log object.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AsyncMonitor;
import app.feed.EventParamsBuilder;
import app.feed.KevaHolder;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import kotlin.Pair;

import org.json.JSONObject;

public final class ReportMaxStackTask implements LegoTask {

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
        int size = KevaHolder.getRepo().getInt("stack_size", 0);
        // The comparison is strict, so a size of 3 does nothing and a size of 4 reports.
        if (size > 3) {
            String stack = KevaHolder.getRepo().getString("stack_info", "");
            // An empty or missing stack leaves both entries untouched for a later run.
            if (!TextUtils.isEmpty(stack)) {
                // Both values are reset before sending, so the same record is not reported again
                // even if the send fails.
                KevaHolder.getRepo().storeInt("stack_size", 0);
                KevaHolder.getRepo().storeString("stack_info", "");
                // The pair only carries the two values into the builders below.
                Pair result = new Pair<Integer, String>(size, stack);
                EventParamsBuilder builder = new EventParamsBuilder();
                builder.params.put("size", ((Integer) result.getFirst()));
                JSONObject params = builder.build();
                EventParamsBuilder logBuilder = new EventParamsBuilder();
                logBuilder.params.put("stack", result.getSecond());
                JSONObject log = logBuilder.build();
                AsyncMonitor.logEvent("max_stack_recorder", params, null, log);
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
}
