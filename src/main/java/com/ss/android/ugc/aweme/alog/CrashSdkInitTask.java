/*
 * Boot task that, when the alog switch is on, sets up the logger with a logcat sink on the
 * application context and then runs the alog collector. Its scheduling methods give its name,
 * priority 3, a process mask, and a task type chosen from the constructor flag and an image flag.
 */
package com.ss.android.ugc.aweme.alog;

import app.feed.AlogCollectorTask;
import app.AlogSwitch;
import app.feed.LegoTask;
import app.feed.Logger.LogSink;
import app.feed.ImageFlags;
import app.LogcatSink;
import app.feed.Logger;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskUtils;

import java.util.ArrayList;

public class CrashSdkInitTask implements LegoTask {
    public Boolean background = Boolean.FALSE;

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getCpuType() {
        return ProcessType.CPU$4965dfdc;
    }

    @Override
    public TaskDependencies getThreadPolicy() {
        return LegoTaskUtils.$default$getThreadPolicy(this);
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    /**
     * The constructor flag is checked first, so a task built with Boolean.TRUE is always
     * APP_BACKGROUND whatever ImageFlags reports.
     */
    @Override
    public TaskType type() {
        if (this.background.booleanValue()) {
            return TaskType.APP_BACKGROUND;
        }
        if (ImageFlags.isFlag()) {
            return TaskType.NOT_FEED;
        }
        return TaskType.BOOT_FINISH;
    }

    public CrashSdkInitTask(Boolean bool) {
        this.background = bool;
    }

    @Override
    public String getTaskName() {
        return getName();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void run(Context context) {
        if (AlogSwitch.isEnabled()) {
            // Any failure during logger setup is swallowed, so the collector still runs
            // afterwards.
            try {
                ArrayList<LogSink> sinks = new ArrayList<>();
                sinks.add(new LogcatSink());
                Logger.init(context.getApplicationContext(), sinks);
            } catch (Throwable ignored) {
            }
            new AlogCollectorTask().run();
        }
    }
}
