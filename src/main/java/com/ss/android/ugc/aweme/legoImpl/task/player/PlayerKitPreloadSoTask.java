/*
 * Loads player native libraries ahead of use on a background stage, under three independent
 * switches. The first runs NativeLibPreloader. The second loads each name in soNames. The third
 * loads the VCN libraries through VcnlibloadWrapper. Any failure while loading a name in the list
 * is swallowed, so one missing library does not stop the next or the VCN step.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.PlayerStartupSettings;
import app.feed.FeatureSwitch;
import app.feed.LegoTask;
import app.feed.LibraryLists;
import common.NativeLibPreloader;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.lego.TaskDefaults;
import com.ss.mediakit.vcnlib.VcnlibloadWrapper;

public final class PlayerKitPreloadSoTask implements LegoTask {
    /**
     * Loaded in array order, avmdlbase first.
     */
    public final String[] soNames = {"avmdlbase", "avmdl"};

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
        int i = ProcessType.CPU;
        return i;
    }

    @Override
    public final void run(Context context) {
        if ((Boolean) PlayerStartupSettings.preloadNativeLazy.getValue()) {
            NativeLibPreloader.preload();
        }
        if ((Boolean) PlayerStartupSettings.loadLibsLazy.getValue()) {
            for (String str : this.soNames) {
                SystemClock.uptimeMillis();
                // Null or empty names are skipped without a load attempt.
                if (str != null && str.length() != 0) {
                    try {
                        SystemClock.uptimeMillis();
                        // A name in reportedLibs is reported through FeatureSwitch before it is
                        // loaded, whichever branch loads it.
                        if (LibraryLists.reportedLibs.contains(str)) {
                            FeatureSwitch.report(str);
                        }
                        // Names in fkLibs lose every "fk" before loading, and names only in
                        // fk2Libs lose every "fk2". fkLibs is checked first, so a name "fk2abc"
                        // that sits in both lists loads as "2abc".
                        if (LibraryLists.fkLibs.contains(str)) {
                            System.loadLibrary(str.replace("fk", ""));
                        } else if (LibraryLists.fk2Libs.contains(str)) {
                            System.loadLibrary(str.replace("fk2", ""));
                        } else {
                            System.loadLibrary(str);
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
        }
        if (PlayerStartupSettings.isVcnlibEnabled()) {
            VcnlibloadWrapper.tryLoadVcnlib();
            VcnlibloadWrapper.tryLoadVcnverifylib();
        }
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
