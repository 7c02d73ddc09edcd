/*
 * Remote task for completeUpdate. L() calls the service's binder with the service's package name,
 * a bundle from u.L() and an s callback that completes the source. On RemoteException it logs the
 * package name and fails the source with a wrapping RuntimeException.
 */
package com.google.android.play.core.a;

import app.feed.TaskCompletionSource;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public final class q extends com.google.android.play.core.a.a.r {
  public u LC;
  public TaskCompletionSource LB;
  public String LBL;

  public q(
      u appUpdateService,
      TaskCompletionSource taskSource,
      TaskCompletionSource completionSource,
      String packageName) {
    // The base class gets taskSource and this class keeps completionSource; k passes the same
    // object for both.
    super(taskSource);
    this.LC = appUpdateService;
    this.LB = completionSource;
    this.LBL = packageName;
  }

    @Override
    public final void L() {
        try
        {
            // The stored interface must implement a.a.k, or the cast below fails.
            IInterface binder = this.LC.LB.LFFLLL;
            // The package name sent comes from the service; the field LBL is used only in the
            // error log.
            String packageName = this.LC.LBL;
            Bundle bundle = u.L();
            u appUpdateService = this.LC;
            TaskCompletionSource taskCompletionSource = this.LB;
            ((com.google.android.play.core.a.a.k) binder).L(packageName, bundle,
                new s(appUpdateService, taskCompletionSource));
        }
        catch (RemoteException remoteException)
        {
            u.L.LBL(
                "completeUpdate(%s)", new Object[] {this.LBL});
            this.LB.trySetException(new RuntimeException(remoteException));
        }
    }
}
