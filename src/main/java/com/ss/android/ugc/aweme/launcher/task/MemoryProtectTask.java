/*
 * Schedules a delayed runnable once boot finishes, with the delay taken in seconds from
 * MemoryProtectConfig.
 */
package com.ss.android.ugc.aweme.launcher.task;

import app.feed.DelayedLooperTask;
import common.LegoPriority;
import app.feed.LegoTask;
import common.MemoryProtectConfig;
import app.feed.TaskType;

import Y.ARunnableS2S0100000_1;

import android.content.Context;

public final class MemoryProtectTask implements LegoTask {
  /**
   * Read once from Runtime.maxMemory when the task object is constructed, not when it runs.
   */
  public final long maxHeapBytes = Runtime.getRuntime().maxMemory();

  @Override
  public final void run(Context context) {
    // Seconds become milliseconds in int arithmetic before widening to long; for example, 30 gives
    // 30000 ms, while a count above about 2147483 seconds overflows first.
    long delayms = ((Number)MemoryProtectConfig.delaySeconds.getValue()).intValue() * 1000;
    new DelayedLooperTask(delayms,
                          new ARunnableS2S0100000_1(this, 188)).start();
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
    return TaskType.BOOT_FINISH;
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }
}
