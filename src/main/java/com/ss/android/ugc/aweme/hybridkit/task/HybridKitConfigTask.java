/*
 * Startup task that wires the hybrid runtime to the Application on the main thread. run stores the
 * Application where later lookups expect it and registers activity-lifecycle and foreground
 * listeners. It also installs a lazy initializer, a view inflater and a default launcher. When the
 * Spark init-optimize setting is on, it enables the init-lock config and applies LockOptimizer. It
 * raises the static initialized flag, which HybridKitInitTask reads to decide whether to submit
 * its ordering callable, and it logs the elapsed milliseconds.
 */
package com.ss.android.ugc.aweme.hybridkit.task;

import app.feed.ActivityTracker;
import app.feed.AdWebPanelTask;
import app.feed.AppContextHolder;
import app.feed.ConfigStore;
import app.feed.DefaultSparkLauncher;
import app.feed.InitHolder;
import app.feed.LazyInitializer;
import app.feed.LegoTask;
import app.feed.LockOptimizer;
import app.feed.MutableListUtils;
import app.feed.ProcessType;
import app.feed.SparkRuntimeContext;
import app.feed.SparkGlobals;
import app.feed.SparkInitOptimizeSetting;
import app.feed.StringTable;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.host.ActivityLifecycleListener;
import app.feed.host.ForegroundListener;

import android.app.Application;
import android.content.Context;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.util.List;
import java.util.Objects;

public final class HybridKitConfigTask implements LegoTask {
    /**
     * Seven ultralite card type keys, held as a list built by MutableListUtils.listOf.
     */
    public final List<String> ultraliteCardTypes = MutableListUtils.listOf(new String[]{"ultralite_card_general_app_download", "ultralite_card_image_card", "ultralite_card_countdown_sticker", "ultralite_card_commodity_card", "ultralite_card_game_gift_code_sticker", "ultralite_card_vote_sticker", "ultralite_card_feed_ads_mask"});

    /**
     * Returns the preload path registered under "lynx_feed", or null when
     * AdLandPagePreloadServiceImpl yields no service instance.
     */
    public static String getLynxFeedUrl() {
        IAdLandPagePreloadService instance = AdLandPagePreloadServiceImpl.getInstance();
        if (instance != null) {
            return instance.getPreloadPathByUrl("lynx_feed");
        }
        return null;
    }

    @Override
    public TaskDependencies dependencies() {
        return LegoTaskDefaults.$default$dependencies(this);
    }

    @Override
    public String getTaskName() {
        return getName();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public int processType() {
        return ProcessType.CPU;
    }

    /**
     * Runs as a MAIN task with priority 3 and target process 1, unlike the BOOT_FINISH init task
     * and the BACKGROUND library-load task.
     */
    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public int priority() {
        return 3;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final void run(Context context) {
        // The flag is raised before any other step, so it reads true even if a later step throws.
        initialized = true;
        long currentTimeMillis = System.currentTimeMillis();
        SparkRuntimeContext companion = SparkRuntimeContext.companion.getSparkContext();
        // The context must be non-null and an Application. Null throws NullPointerException here,
        // and any other Context type fails the cast on the next line.
        Objects.requireNonNull(context, "");
        Application application = (Application) context;
        // The same Application is stored in the SparkRuntimeContext instance and in AppContextHolder so
        // either lookup finds it.
        companion.application = application;
        AppContextHolder.application = application;
        SparkRuntimeContext.companion.getSparkContext().application = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        InitHolder.lazyInitializer = new LazyInitializer(context, 394);
        InitHolder.viewInflater = new AdWebPanelTask(this, context, 15);
        SparkGlobals.launcher = (new DefaultSparkLauncher());
        ActivityTracker.instance.addForegroundObserver(ForegroundListener.instance);

        // Both steps happen only when the setting reads true, and the config flag is written
        // before LockOptimizer.apply runs.
        if ((Boolean) SparkInitOptimizeSetting.sparkInitOptimize.getValue()) {
            ConfigStore.setConfig("enable_optimize_init_lock", Boolean.valueOf(true));
            LockOptimizer.apply(StringTable.get$arr$(533));
        }
        // The logged cost covers everything after the flag was set, as wall-clock milliseconds
        // from currentTimeMillis.
        StringBuilder sb = new StringBuilder();
        sb.append("HybridKit Config Finish by LegoTask, cost: ");
        sb.append(System.currentTimeMillis() - currentTimeMillis);
        sb.append("ms");
        ALog.i("HybridKit", sb.toString());
    }

    // Set once this task has run; HybridKitInitTask checks it
    public static volatile boolean initialized;
}
