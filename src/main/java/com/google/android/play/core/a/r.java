package com.google.android.play.core.a;

import app.feed.TaskCompletionSource;

import android.os.Bundle;

public class r extends com.google.android.play.core.a.a.l {
  public u LBL;
  public com.google.android.play.core.a.a.q LB;
  public final TaskCompletionSource L;

  public r(u appUpdateService, com.google.android.play.core.a.a.q logger, TaskCompletionSource taskSource) {
    this.LBL = appUpdateService;
    this.LB = logger;
    this.L = taskSource;
  }

  @Override
  public void L(Bundle bundle) {
    this.LBL.LB.L(this.L);
    this.LB.LC("onCompleteUpdate");
  }

  @Override
  public void LB(Bundle bundle) {
    this.LBL.LB.L(this.L);
    this.LB.LC("onRequestInfo");
  }
}
