/*
 * Loads a native lock-optimisation library and calls LockOpt.lockOpt once boot finishes, but only
 * after ShadowHook.init returns 0. The class and its methods are not final, so subclasses can
 * override them.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.FeatureSwitch;
import app.feed.LegoTask;
import app.feed.LibraryLists;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.otis.opt.LockOpt;
import com.bytedance.shadowhook.ShadowHook;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public class CommonLockOptTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public void run(Context context) {
        try {
            // A non-zero return from init skips both the library load and lockOpt.
            if (ShadowHook.init(null) == 0) {
                SystemClock.uptimeMillis();
                // FeatureSwitch.apply runs only when "lock-opt" is in
                // LibraryLists.switchedLibraries, and before any library is loaded.
                if (LibraryLists.switchedLibraries.contains("lock-opt")) {
                    FeatureSwitch.apply("lock-opt");
                }
                // The lists are checked in order: fkLibraries first, then fk2Libraries, then the
                // plain name. Exactly one loadLibrary call is made.
                if (LibraryLists.fkLibraries.contains("lock-opt")) {
                    System.loadLibrary("lock-opt".replace("fk", ""));
                } else if (LibraryLists.fk2Libraries.contains("lock-opt")) {
                    System.loadLibrary("lock-opt".replace("fk2", ""));
                } else {
                    System.loadLibrary("lock-opt");
                }
                // The native library must be loaded before this call, since calling a native
                // method whose library is not loaded throws UnsatisfiedLinkError. The catch below
                // swallows that and any other Throwable, so a failed load just ends the task.
                LockOpt.lockOpt();
            }
        } catch (Throwable unused) {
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
    public String getSimpleTaskName() {
        return getClass().getSimpleName();
    }
}
