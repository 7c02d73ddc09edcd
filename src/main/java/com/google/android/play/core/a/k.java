/*
 * Implements b on top of u, h and the app's context. Listener calls go to h. completeUpdate and
 * requestUpdateInfo each create a TaskCompletionSource, hand a remote-call task to the service's
 * LB, and return the source's task, which completes when the remote callback fires. Starting an
 * update uses the default options, which select the flexible intent, and launches it through j.
 */
package com.google.android.play.core.a;

import app.feed.Task;
import app.feed.TaskCompletionSource;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Core class for the in-app update logic.
 */
public final class k implements b {
  public final u L;
  public final h LB;
  public final Context LBL;

  public k(
      u appUpdateService,
      h installListenerManager,
      Context context) {
    new Handler(Looper.getMainLooper());
    this.L = appUpdateService;
    this.LB = installListenerManager;
    this.LBL = context;
  }

  @Override
  public final synchronized void L(com.google.android.play.core.install.b installStateUpdatedListener) {
    this.LB.L(installStateUpdatedListener);
  }

  @Override
  public final synchronized void LB(com.google.android.play.core.install.b installStateUpdatedListener) {
    this.LB.LB(installStateUpdatedListener);
  }

  @Override
  public final Task<Void> L() {
    u service = this.L;
    String packageName = this.LBL.getPackageName();
    // Without a service connection no remote call is made, and the task from u.LB() is returned
    // instead.
    if (service.LB == null) {
      return u.LB();
    }
    u.L.LC("completeUpdate(%s)", packageName);
    TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
    // The same source goes to q twice, as its base-class task and as the target completed by the s
    // callback.
    service.LB.L(new q(service, taskSource, taskSource, packageName), taskSource);
    return taskSource.task;
  }

  @Override
  public final Task<a_2> LB() {
    u service = this.L;
    String packageName = this.LBL.getPackageName();
    if (service.LB == null) {
      return u.LB();
    }
    u.L.LC("requestUpdateInfo(%s)", packageName);
    TaskCompletionSource<a_2> taskSource = new TaskCompletionSource<>();
    // p gets the service, the source and the package name; the caller sees the result only through
    // the returned task.
    service.LB.L(new p(service, taskSource, packageName, taskSource), taskSource);
    return taskSource.task;
  }

  @Override
  public final boolean L(a_2 appUpdateInfo, Activity activity) {
    // These options always have type 0, so only the flexible intent can be launched here.
    d options = d.LB().LB();

    if (activity == null) {
      return false;
    } else {
      j activityIntentSenderLauncher =
          new j(activity);
      // The instanceof test is true only for a non-null intent, and the LC check makes a snapshot
      // usable once. Example: a second call with the same a_2 returns false.
      if (appUpdateInfo != null
          && appUpdateInfo.L(options) instanceof Object
          && !appUpdateInfo.LC) {
        // The flag is set before launching, so the snapshot counts as used even if the launch
        // throws.
        appUpdateInfo.LC = true;
        // Request code 19 comes back to the activity's result callback.
        activityIntentSenderLauncher.L(
            appUpdateInfo.L(options).getIntentSender(), 19);
        return true;
      } else {
        return false;
      }
    }
  }
}
