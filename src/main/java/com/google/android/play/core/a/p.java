package com.google.android.play.core.a;

import app.feed.TaskCompletionSource;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Asks the app update service for the update info of a package. The answer's bundle becomes an
 * a_2 that settles completionSource.
 */
public final class p extends com.google.android.play.core.a.a.r {
  public u LC;
  public TaskCompletionSource<a_2> LB;
  public String LBL;

  public p(
      u appUpdateService,
      TaskCompletionSource taskSource,
      String packageName,
      TaskCompletionSource<a_2> completionSource) {
    super(taskSource);
    this.LC = appUpdateService;
    this.LBL = packageName;
    this.LB = completionSource;
  }

  @Override
  public final void L() {
    try {
      IInterface binder = this.LC.LB.LFFLLL;
      ((com.google.android.play.core.a.a.k) binder).LB(this.LC.LBL, u.L(),
          new r(this.LC, new com.google.android.play.core.a.a.q("OnRequestInstallCallback"), this.LB) {
            @Override
            public void LB(Bundle bundle) {
              super.LB(bundle);
              int errorCode = bundle.getInt("error.code", -2);
              if (errorCode != 0) {
                this.L.trySetException(new com.google.android.play.core.install.a_2(errorCode));
                return;
              }
              this.L.trySetResult(new a_2(
                  bundle.getInt("update.availability"),
                  bundle.getInt("install.status", 0),
                  bundle.getInt("in.app.update.priority", 0),
                  bundle.getLong("bytes.downloaded"),
                  bundle.getLong("total.bytes.to.download"),
                  (PendingIntent) bundle.getParcelable("blocking.intent"),
                  (PendingIntent) bundle.getParcelable("nonblocking.intent"),
                  (PendingIntent) bundle.getParcelable("blocking.destructive.intent"),
                  (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent")));
            }
          });
    } catch (RemoteException remoteException) {
      u.L.LBL("requestUpdateInfo(%s)", this.LBL);
      this.LB.trySetException(new RuntimeException(remoteException));
    }
  }
}
