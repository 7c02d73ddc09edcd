package com.google.android.play.core.b;

import app.feed.TaskResultSource;

import android.os.Bundle;

/** Receives the integrity service's answer to a token request made by {@link q}. */
public final class r {
  public final s L;
  public final TaskResultSource LB;

  public r(s integrityService, TaskResultSource taskCompletionSource) {
    this.L = integrityService;
    this.LB = taskCompletionSource;
  }

  /** A nonzero "error" fails the task with that code; otherwise it gets the bundle's "token". */
  public final void L(Bundle bundle) {
    this.L.L.log("onRequestIntegrityToken");
    int errorCode = bundle.getInt("error");
    if (errorCode != 0) {
      this.LB.trySetException(new b(errorCode, null));
      return;
    }
    this.LB.trySetResult(new g().L(bundle.getString("token")).L());
  }
}
