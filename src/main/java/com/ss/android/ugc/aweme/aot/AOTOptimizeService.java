package com.ss.android.ugc.aweme.aot;

import android.content.Context;
import android.os.FileObserver;

import app.feed.AOTFileObserver;
import app.feed.AOTOptimizeServiceHolder;
import app.feed.AppEnvironmentHolder;
import app.feed.LegoTask;
import app.feed.TaskType;

import java.io.File;

/**
 * Starts the ahead-of-time optimisation of the app's code once ART has written its profile: the
 * profile file is watched and the first modification starts it (AOTFileObserver). Compiling itself
 * is the system's dex optimizer's work, which the app cannot drive in this build, so starting only
 * records that the optimisation has begun; it happens once per process.
 */
public final class AOTOptimizeService implements LegoTask {
    public static volatile boolean sStarted;
    public FileObserver fileObserver;

    /** The shared service, in the background mode the startup task uses. */
    public static void optimize() {
        AOTOptimizeServiceHolder.INSTANCE.optimize(AppEnvironmentHolder.application, false);
    }

    /** Watches the current ART profile; without one there is nothing to optimise yet. */
    public synchronized void optimize(Context context, boolean background) {
        if (sStarted || fileObserver != null || context == null) {
            return;
        }
        File profile = new File("/data/misc/profiles/cur/0/" + context.getPackageName() + "/primary.prof");
        if (!profile.exists()) {
            return;
        }
        fileObserver = new AOTFileObserver(this, context, profile.getPath(), background);
        fileObserver.startWatching();
    }

    public void startOptimize(Context context, boolean background) {
        sStarted = true;
    }

    @Override
    public void run(Context context) {
        optimize(context, false);
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
