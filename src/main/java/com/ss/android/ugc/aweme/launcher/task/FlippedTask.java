/*
 * A background LegoTask that calls HookInstaller.install when run, reporting CPU priority, level 3
 * and the shared target-process value.
 */
package com.ss.android.ugc.aweme.launcher.task;

import common.HookInstaller;
import common.LegoPriority;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

public final class FlippedTask implements LegoTask {
  @Override
  public final void run(Context context) {
    HookInstaller.install();
  }

  @Override
  public final String getTaskId() {
    // Id and name are the same string taken from the class, so renaming the class changes both.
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
    return TaskType.BACKGROUND;
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }
}
