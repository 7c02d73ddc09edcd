/*
 * Sets up the shared view-inflater configuration once per task instance, then preloads app-level
 * layouts. run registers the resolved method task with Lego, and under lock builds a ToolConfig
 * from experiment flags. It publishes that config and the context through ToolConfigHolder,
 * InflaterRuntime and InflaterDebug. It can queue a warm-up on the background executor, and
 * finally preloads each layout id from IntegerListHolder.getListFourth. The initialized flag and
 * lock guard the configuration step against concurrent or repeated runs.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AndInflaterCallback;
import app.feed.DefaultInflaterDelegate;
import app.feed.LegoStartupExperimentFlags;
import app.feed.InflaterDebug;
import app.feed.InflaterRuntime;
import app.feed.InflaterWarmUpTask;
import app.feed.IntegerListHolder;
import app.feed.ItemFeedPreloader;
import app.feed.Lego;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.StartupTaskRegistry;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.ThreadPools;
import app.feed.ToolConfig;
import app.feed.ToolConfigBuilder;
import app.feed.ToolConfigHolder;
import app.feed.ViewInflater;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.util.Iterator;

public final class AndInflaterInitTask implements LegoTask {
    /**
     * Set under lock after the first guarded pass. It is set even when that pass had a
     * non-Application context, so a later run with an Application context skips configuration.
     */
    public volatile boolean initialized;
    public final Object lock = new Object();

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public final void run(Context context) {
        // Registering the resolved method task happens on every run, before and outside the
        // one-time guard.
        LegoTask resolvedMethodTask = StartupTaskRegistry.getResolvedMethodTask();
        Lego.INSTANCE.registerTask(resolvedMethodTask);
        AndInflaterInitTask initTask = this;
        System.currentTimeMillis();
        synchronized (initTask.lock) {
            if (!initTask.initialized) {
                Context context2 = context;
                if (context2 instanceof Application) {
                    ToolConfigBuilder builder = new ToolConfigBuilder();
                    // Both experiment values are read before any builder field is set; the thread
                    // count is validated just below.
                    boolean booleanValue = ((Boolean) LegoStartupExperimentFlags.inflaterOptimizeEnabled.getValue()).booleanValue();
                    int intValue = ((Number) LegoStartupExperimentFlags.inflaterThreadCount.getValue()).intValue();
                    builder.cacheEnabled = true;
                    builder.enabled = true;
                    ViewInflater.enabled = true;
                    builder.warmUpEnabled = false;
                    builder.threadCount = intValue;
                    // Thread counts outside 1..8 fall back to 1: a flag value of 0 or 12 gives 1,
                    // while 4 is kept.
                    if (builder.threadCount <= 0 || builder.threadCount > 8) {
                        builder.threadCount = 1;
                    }
                    // API levels 24 through 27 are forced to a single thread whatever the flag
                    // says, so a value of 4 on API 26 becomes 1.
                    if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 27) {
                        builder.threadCount = 1;
                    }
                    builder.optimizeEnabled = booleanValue;
                    builder.debugEnabled = false;
                    AndInflaterCallback callback = new AndInflaterCallback();
                    // The delegate and callback are static fields, so this replaces them for every
                    // user of ViewInflater and InflaterRuntime.
                    ViewInflater.delegate = new DefaultInflaterDelegate();
                    InflaterRuntime.callback = callback;
                    ToolConfig toolConfig = new ToolConfig(builder);
                    if (context2 instanceof Application) {
                        ToolConfigHolder.context = context;
                        ToolConfigHolder.config = toolConfig;
                        InflaterRuntime.context = ToolConfigHolder.context;
                        InflaterDebug.enabled = toolConfig.debugEnabled;
                    } else {
                        throw new IllegalStateException("".toString());
                    }
                }
                initTask.initialized = true;
            }
        }
        // Warm-up is queued only when a config has been published and both its enabled and
        // warmUpEnabled flags are set. The null check covers runs in which no Application context
        // ever reached the block above.
        if (ToolConfigHolder.config != null && ToolConfigHolder.config.enabled && ToolConfigHolder.config.warmUpEnabled) {
            ThreadPools.instance.getBackgroundExecutor().execute(new InflaterWarmUpTask());
        }
        // Layout preload runs on every call with an Application context, outside the one-time
        // guard, and sets appLayoutsPreloaded once the loop ends.
        if (context != null && (context instanceof Application)) {
            Iterator<Integer> it = IntegerListHolder.getListFourth().iterator();
            while (it.hasNext()) {
                ToolConfigHolder.preloadLayout(context, it.next().intValue());
            }
            ItemFeedPreloader.appLayoutsPreloaded = true;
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
