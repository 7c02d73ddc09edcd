/*
 * Background task that loads the Lynx native library, but only while the app is in the foreground.
 * It first reports "lynx" through FeatureSwitch when that name is in the report list. It then
 * picks one of three System.loadLibrary calls, depending on whether "lynx" is in the primary or
 * the fallback list.
 */
package com.ss.android.ugc.aweme.hybridkit.task;

import app.feed.FeatureSwitch;
import app.feed.LegoTask;
import app.feed.LibraryLists;
import app.feed.ProcessForegroundChecker;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class HybridSOLoadTask implements LegoTask {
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

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public final int priority() {
        return 4;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final void run(Context context) {
        // With a null context or a backgrounded app, this task does nothing and the library is not
        // loaded here.
        if (context == null) {
            return;
        }
        if (ProcessForegroundChecker.isAppForeground(context)) {
            SystemClock.uptimeMillis();
            String str = "lynx";
            if (LibraryLists.reportLibs.contains(str)) {
                FeatureSwitch.report(str, false, null);
            }
            String str2 = "fk";
            // Membership is tested with str itself, not the suffix. A primary-list hit returns, so
            // the fallback check is skipped.
            if (LibraryLists.primaryLibs.contains(str)) {
                // "lynx" contains neither "fk" nor "fk2", so each replace leaves it unchanged and
                // every branch loads "lynx".
                System.loadLibrary(str.replace(str2, ""));
                return;
            }
            String str3 = "fk2";
            if (LibraryLists.fallbackLibs.contains(str)) {
                System.loadLibrary(str.replace(str3, ""));
            } else {
                System.loadLibrary(str);
            }
        }
    }
}
