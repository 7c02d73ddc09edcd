/*
 * A MAIN-type LegoTask whose run only hands PerformanceOptRunnable.INSTANCE to the background
 * executor, so the runnable's work happens off the calling thread and run returns at once.
 */
package com.ss.android.ugc.aweme.launcher.task;

import common.LegoPriority;
import app.feed.LegoTask;
import common.PerformanceOptRunnable;
import app.feed.TaskType;
import app.feed.ThreadPools;

import android.content.Context;

public final class PerformanceOptHelperTask implements LegoTask {
  @Override
  public final void run(Context context) {
    // The shared singleton is submitted, so every run queues the same object.
    ThreadPools.getBackgroundExecutor().execute(PerformanceOptRunnable.INSTANCE);
  }

  @Override
  public final String getTaskId() {
    return getTaskName();
  }

  @Override
  public final String getTaskName() {
    return getClass().getSimpleName();
  }

  @Override
  public final int getLegoPriority() {
    return LegoPriority.CPU;
  }

  @Override
  public final int getTaskLevel() {
    return 3;
  }

  @Override
  public final TaskType type() {
    return TaskType.MAIN;
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }
}
