/*
 * Startup task that wires frame-rate monitoring. run registers the activity lifecycle observer
 * with the Application, performs one-time setup of LooperFrameMonitor.INSTANCE (lifecycle
 * registration, scene printer hooks, a ScrollTimingTracker listener), then installs a new
 * FrameSessionFpsDispatcher as NativeFrameSession's dispatcher and adds it to the monitor's
 * listeners. The initialized and inScene flags keep their setup steps to one pass. Later runs
 * repeat ActivityLifeObserver.init and the dispatcher creation. First setup must happen on the
 * main thread.
 */
package com.ss.android.ugc.aweme.fps;

import app.feed.LooperFrameMonitor;
import app.feed.FrameSessionFpsDispatcher;
import app.feed.NativeFrameSession;
import app.feed.ProcessType;
import app.feed.SceneDispatcher;
import X.SceneHooks;
import app.feed.ScrollTimingTracker;
import app.feed.TaskType;
import app.feed.LegoTask;
import X.StatePrinter;
import app.feed.TaskDependencies;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.ss.android.ugc.aweme.fps.copy.ActivityLifeObserver;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.util.Objects;

public final class FpsInitTask implements LegoTask {
    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.getDependencies(this);
    }

    @Override
    public String getTag() {
        return getName();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getTaskType() {
        return ProcessType.CPU$4965dfdc;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // A null context fails with a NullPointerException carrying an empty message; the next
        // cast throws ClassCastException unless the context is an Application.
        Objects.requireNonNull(context, "");
        ActivityLifeObserver.init((Application) context);
        LooperFrameMonitor frameMonitor3 = LooperFrameMonitor.INSTANCE;
        if (!frameMonitor3.initialized) {
            // The thread check only runs on first setup; throwing here leaves initialized and
            // inScene unset, so a later call can try again.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                throw new AssertionError("must be init in main thread!");
            }
            ActivityLifeObserver.mInstance.register(frameMonitor3);
            // The hooks are installed once; the new StatePrinter is kept in
            // SceneDispatcher.originalPrinter and passed to the second hook call.
            if (!SceneDispatcher.inScene) {
                SceneDispatcher.inScene = true;
                SceneDispatcher.originalPrinter = new StatePrinter();
                SceneHooks.hook();
                SceneHooks.hook(SceneDispatcher.originalPrinter);
            }
            // The initialized flag is set last, after the listener is attached, so it only reads
            // true once every earlier step has run.
            SceneDispatcher.currentListener = new ScrollTimingTracker(frameMonitor3);
            frameMonitor3.initialized = true;
        }
        // This part runs on every call and replaces NativeFrameSession.dispatcher with a fresh
        // instance.
        FrameSessionFpsDispatcher messageDispatcher2 = new FrameSessionFpsDispatcher();
        NativeFrameSession.dispatcher = messageDispatcher2;
        LooperFrameMonitor frameMonitor32 = LooperFrameMonitor.INSTANCE;
        // start() is only called while postFrameReady is false.
        if (!frameMonitor32.postFrameReady) {
            frameMonitor32.start();
        }
        // The contains check stops the same dispatcher instance from being added twice.
        if (!frameMonitor32.listeners.contains(messageDispatcher2)) {
            frameMonitor32.listeners.add(messageDispatcher2);
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }
}
