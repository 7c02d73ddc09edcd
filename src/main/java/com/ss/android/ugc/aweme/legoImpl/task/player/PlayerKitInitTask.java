/*
 * Starts the player kit and releases work that waited for it. run registers an A/B test task,
 * starts the SimKit service, starts the preloader unless MDL init is delayed, sets the default
 * mode and registers PlayerKitStateFactory for PlayerEngine. When PlayerGate reports ready,
 * placeholders made earlier get real players. Their queued work goes to the main looper or the
 * async executor, and then every queue is cleared. Last, it marks feed preload ready, opens its
 * latch, and starts the cache strategy unless deferred.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.CacheConfig;
import app.feed.PlayerStartupSettings;
import app.feed.DataSaverManager;
import app.feed.FeedPreloadGate;
import app.feed.LegoTask;
import app.feed.MdlInitDelayHolder;
import app.feed.PlayerEngine;
import app.feed.PlayerFlags;
import app.feed.PlayerGate;
import common.PlayerServiceRegistry;
import app.feed.PreloadManagerHolder;
import app.feed.ProcessType;
import app.feed.ServiceHolder;
import app.feed.SimKitConfigImpl;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskProvider;
import app.feed.Lego;
import app.feed.TaskType;

import callbacks.PendingTaskCallable;
import callbacks.PendingTaskRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.lego.TaskDefaults;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PlayerKitInitTask implements LegoTask {
    @Override
    public TaskDependencies getTaskConfig() {
        return TaskDefaults.$default$getTaskConfig(this);
    }

    @Override
    public String getDisplayName() {
        return getTaskName();
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getThreadType() {
        return ProcessType.CPU;
    }

    @Override
    public void run(Context context) {
        LegoTask ttsInitTask = TaskProvider.getAbTestTask();
        Lego.processRegistry.registerTask(ttsInitTask);
        // Start and stop under the same key bracket the init work; the stop comes after the queue
        // flush, so the flush time is part of the measured duration.
        ServiceHolder.instance.start("method_init_player_kit_duration", false);
        SimKitServiceLocator.getService().init(context, new SimKitConfigImpl());
        if (!MdlInitDelayHolder.enabled) {
            PreloadManagerHolder.getInstance().start();
        }
        SimKitServiceLocator.getService().setDefaultMode(DataSaverManager.isDataSaverMode() ? 4 : 1);
        PlayerServiceRegistry.factories.register(PlayerEngine.class, PlayerKitStateFactory.INSTANCE);
        if (PlayerGate.isReady()) {
            // Fill the instances created before init and flush the work queued on them.
            PlayerFlags.started = true;
            // The player and initialized flag are set before the queue is drained, so when the
            // posted tasks run later on the main looper the instance already holds a real player.
            for (PlayerFlags playerFlags : PlayerFlags.instances) {
                playerFlags.player = SimKitServiceLocator.getService().createPlayer();
                playerFlags.initialized = true;
                // The queue is read under the instance's lock. Each pair's second element is the
                // task; it is wrapped and posted to the main looper rather than run here.
                synchronized (playerFlags.lock) {
                    for (Pair pair : playerFlags.pendingTasks) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        Function0 function = (Function0) pair.getSecond();
                        Runnable runnable = function != null ? new PendingTaskRunnable(function, 362) : null;
                        handler.post(runnable);
                    }
                }
                playerFlags.pendingTasks.clear();
            }
            for (Pair pair2 : PlayerFlags.pendingMainTasks) {
                Handler handler = new Handler(Looper.getMainLooper());
                Function0 function = (Function0) pair2.getSecond();
                Runnable runnable = function != null ? new PendingTaskRunnable(function, 362) : null;
                handler.post(runnable);
            }
            // Startup tasks go to the async executor instead of the main looper, and the whole
            // pair is wrapped, not just the function.
            for (Pair<String, Function0<Unit>> pair3 : PlayerFlags.pendingStartupTasks) {
                TaskExecutor.runAsync(new PendingTaskCallable(pair3, 209));
            }
            // The global queues and the instance list are cleared only after every entry has been
            // dispatched, so a later run finds them empty and posts nothing twice.
            PlayerFlags.pendingMainTasks.clear();
            PlayerFlags.pendingStartupTasks.clear();
            PlayerFlags.instances.clear();
        }
        ServiceHolder.instance.stop("method_init_player_kit_duration", false);
        // The flag is set before the countdown, so a thread released by the latch already sees
        // ready as true.
        FeedPreloadGate.ready = true;
        FeedPreloadGate.readyLatch.countDown();
        if (!PlayerGate.isDeferred()) {
            CacheConfig.getCacheStrategy().onStart();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }

    @Override
    public TaskType type() {
        // A startup setting picks the stage: MAIN when enabled, otherwise BACKGROUND; run behaves
        // the same in both.
        if (PlayerStartupSettings.isMainStageEnabled()) {
            return TaskType.MAIN;
        }
        return TaskType.BACKGROUND;
    }
}
