/*
 * Touches several shared objects in one background pass. It resolves the profile URL through
 * LynxUrlResolver, obtains the Gson instance from GsonHolder, runs the new-user check and fetches
 * the SparkServiceImpl singleton.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.LynxUrlResolver;
import app.feed.NewUserDetector;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.UrlKey;

import android.content.Context;

import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.utils.GsonHolder;

public final class PreloadInstanceTask implements LegoTask {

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
        // Every return value here is discarded. Each call is made only for the work it does
        // itself.
        LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.PROFILE);
        GsonHolder.getInstance().getGson();
        NewUserDetector.check();
        SparkServiceImpl.getInstance();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
