/*
 * A MAIN-type LegoTask that installs hooks only on newer platform levels and only when
 * HookV2Config.enabled is set; the other members report the simple class name, CPU priority and
 * level 3.
 */
package com.ss.android.ugc.aweme.launcher.task;

import common.HookInstaller;
import common.HookV2Config;
import common.LegoPriority;
import app.feed.LegoTask;
import common.RomUtils;
import app.feed.TaskType;

import android.content.Context;
import android.os.Build;

public final class HookV2OptTask implements LegoTask {
  @Override
  public final void run(Context context) {
      // Continues on API 30 and above, or on API 29 when the ROM is a target ROM or a preview SDK
      // is running; for example, API 28 always returns here, and API 29 with neither condition
      // returns too.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q || (!RomUtils.isTargetRom() && Build.VERSION.PREVIEW_SDK_INT <= 0))) {
          return;
      }
      if (HookV2Config.enabled) {
        HookInstaller.install();
      }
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
