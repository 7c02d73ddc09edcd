/*
 * Prepares CommandDispatcher with the service from ServiceProviderL and then initialises that
 * service's SDK. type decides from a layered config value whether this runs on the main thread or
 * in the background, and turns any failure of the lookup into an ErrorWrapper.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.CommandDispatcher;
import app.feed.ServiceProviderL;
import app.feed.LayeredConfigManager;
import app.feed.KotlinResultErrorReporter;
import app.feed.ErrorWrapper;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class CommercializeSDKInitTask implements LegoTask {
    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final TaskType type() {
        Object result;
        try {
            // getInstance is called before the static getBoolean, so the manager exists before the
            // lookup. The key defaults to true: a stored false yields BACKGROUND, while a missing
            // key yields MAIN.
            LayeredConfigManager.getInstance();
            result = LayeredConfigManager.getBoolean(true, "omsdk_init_task_type_is_main", true);
        } catch (Throwable th) {
            result = new ErrorWrapper(th);
        }
        // A failed lookup falls back to running on the main thread
        Boolean fallback = true;
        // Any result other than an ErrorWrapper is cast to Boolean and unboxed directly.
        if ((Boolean) (result instanceof ErrorWrapper ? fallback : result)) {
            return TaskType.MAIN;
        }
        return TaskType.BACKGROUND;
    }

    @Override
    public final void run(Context context) {
        // prepare sits outside the try, so its failures propagate. Only initSdk failures are
        // caught and handed to KotlinResultErrorReporter.
        CommandDispatcher.prepare(ServiceProviderL.get());
        try {
            ServiceProviderL.get().initSdk();
        } catch (Throwable th) {
            KotlinResultErrorReporter.handle(th);
        }
    }

    @Override
    public TaskDependencies getLaunchPolicy() {
        return LegoTaskDefaults.$default$getLaunchPolicy(this);
    }

    @Override
    public int getCoreType() {
        return ProcessType.CPU;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public String getSimpleTaskName() {
        return getClass().getSimpleName();
    }
}
