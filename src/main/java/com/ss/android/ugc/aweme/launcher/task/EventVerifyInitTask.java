/*
 * A LegoTask whose run does nothing; it only reports its simple class name as both id and name,
 * CPU priority, level 3, the MAIN task type and the same target-process value as the other tasks.
 */
package com.ss.android.ugc.aweme.launcher.task;

import common.LegoPriority;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

public final class EventVerifyInitTask implements LegoTask {
  @Override
  public final void run(Context context) {
  }

  @Override
  public String getTaskId() {
    return getTaskName();
  }

  @Override
  public String getTaskName() {
    return getClass().getSimpleName();
  }

  @Override
  public int getLegoPriority() {
    return LegoPriority.CPU;
  }

  @Override
  public int getTaskLevel() {
    return 3;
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
