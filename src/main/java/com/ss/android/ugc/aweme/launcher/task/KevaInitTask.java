/*
 * Loads the c++_shared native library, then configures the KevaBuilder singleton with the context
 * captured at construction, a KevaMonitor, a ported repo name and a load-optimization flag. A link
 * failure becomes a RuntimeException whose message describes the state of the tiktok zoin module
 * and its work directory. startupFlag.kevaReady is set only after configuration, and the body sits
 * inside a method_init_keva section begun and ended on ServiceHolder.
 */
package com.ss.android.ugc.aweme.launcher.task;

import app.feed.FeatureSwitch;
import common.KevaMonitor;
import common.LegoPriority;
import app.feed.LegoTask;
import app.feed.LibraryLists;
import app.feed.RepoConfig;
import app.feed.ServiceHolder;
import app.feed.TaskType;
import app.feed.ZoinManager;
import app.feed.startupFlag;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.keva.KevaBuilder;
import com.bytedance.zoin.model.AbstractModule;

import java.io.File;

import lombok.SneakyThrows;

public final class KevaInitTask implements LegoTask {
  public Context context;

  /**
   * This context, not the argument to run, is the one KevaBuilder receives.
   */
  public KevaInitTask(Context context2) {
    context = context2;
  }

  @SneakyThrows
  @Override
  public final void run(Context context) {
    boolean epr = false;
    // If loading fails, the error path rethrows, so endSection is never reached for that run.
    ServiceHolder.instance.beginSection("method_init_keva", epr);
    try {
      SystemClock.uptimeMillis();
      // Loading through FeatureSwitch does not replace the System.loadLibrary call below, which
      // still runs afterward.
      if (LibraryLists.externalLibraries.contains("c++_shared")) {
        FeatureSwitch.loadLibrary("c++_shared");
      }
      // The name contains neither "fk" nor "fk2", so replace leaves it unchanged and every branch
      // loads "c++_shared".
      if (LibraryLists.fkLibraries.contains("c++_shared")) {
        System.loadLibrary("c++_shared".replace("fk", ""));
      }
      else if (LibraryLists.fk2Libraries.contains("c++_shared")) {
        System.loadLibrary("c++_shared".replace("fk2", ""));
      }
      else {
        System.loadLibrary("c++_shared");
      }
    }
    catch (UnsatisfiedLinkError er) {
      // Every branch here throws; the message tells whether the module exists, whether its work
      // directory exists, and if so whether libc++_shared.so is present and its length.
      AbstractModule abstractModule = ZoinManager.instance.getModule("tiktok");
      if (abstractModule == null) {
        throw new RuntimeException(
            "[KevaInitTask] zoin failed init " + er.getMessage(),
            er);
      }
      else {
        File workdir = abstractModule.workDir;
        if (workdir != null && workdir.exists()) {
          File c = new File(workdir, "libc++_shared.so");
          throw new RuntimeException(
              "[KevaInitTask] c++ exist:" + c.exists() + " " + c.length() +
              " " + er.getMessage(),
              er);
        }
        else {
          throw new RuntimeException(
              "[KevaInitTask] workDir not exist " + er.getMessage(),
              er);
        }
      }
    }
    Context context2 = this.context;
    KevaBuilder instance = KevaBuilder.getInstance();
    instance.mContext = context2;
    instance.mMonitor = new KevaMonitor();
    instance.mPortedRepoName = "keve_replace_sp";
    // A Throwable from RepoConfig leaves mEnableLoadOpt at its prior value and does not stop the
    // setup.
    try {
      instance.mEnableLoadOpt = RepoConfig.isEnabled();
    }
    catch (Throwable th) { }
    startupFlag.kevaReady = true;
    ServiceHolder.instance.endSection("method_init_keva", epr);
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
