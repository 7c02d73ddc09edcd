package com.google.android.play.core.a;

import app.feed.Task;
import app.feed.TaskCompletionSource;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

/**
 * The app's side of the Play Store's app update service. LB is the connection to that service; it
 * stays null where no Play Store app serves it, and every request then fails with error -9
 * (API not available).
 */
public final class u {
  public static final com.google.android.play.core.a.a.q L =
      new com.google.android.play.core.a.a.q("AppUpdateService");

  /** The Play Core version sent with every request. */
  public static final int PLAYCORE_VERSION_CODE = 11000;
  public static final int API_NOT_AVAILABLE = -9;

  public final Connection LB;
  public final String LBL;
  public final w LC;

  public u(Context context, w storageUtil) {
    this.LBL = context.getPackageName();
    this.LC = storageUtil;
    this.LB = null;
  }

  /** The options bundle sent with every request. */
  public static Bundle L() {
    Bundle bundle = new Bundle();
    bundle.putInt("playcore_version_code", PLAYCORE_VERSION_CODE);
    return bundle;
  }

  /** The answer to a request made without a connection to the service. */
  public static <T> Task<T> LB() {
    L.LBL("onError(%d)", API_NOT_AVAILABLE);
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    source.trySetException(new com.google.android.play.core.install.a_2(API_NOT_AVAILABLE));
    return source.task;
  }

  /** A bound connection to the service: runs requests against it and tracks their tasks. */
  public static final class Connection {
    public IInterface LFFLLL;
    private final java.util.Set<TaskCompletionSource> pending =
        java.util.Collections.synchronizedSet(new java.util.HashSet<TaskCompletionSource>());

    /** Runs a request; its task stays pending until the answer arrives. */
    public void L(com.google.android.play.core.a.a.r task, TaskCompletionSource taskSource) {
      pending.add(taskSource);
      task.run();
    }

    /** The answer for this task has arrived. */
    public void L(TaskCompletionSource taskSource) {
      pending.remove(taskSource);
    }
  }
}
