package com.google.android.play.core.b;

import app.feed.ServiceLogger;
import app.feed.TaskExecutor;
import app.feed.TaskResultSource;

import android.content.Context;
import android.os.IInterface;
import android.util.Base64;

/**
 * The app's side of the Play Store's integrity service. {@link #LBL} is the binding to that
 * service; its service stays null where no Play Store app serves it, and every request then fails
 * with error -9 (API not available).
 */
public final class s {
  public final ServiceLogger L;
  public final String LB;
  public final Connection LBL = new Connection();

  public s(Context context, ServiceLogger logger) {
    this.LB = context.getPackageName();
    this.L = logger;
  }

  /**
   * Requests a token for the request's nonce, which must be URL-safe base64 (error -13 otherwise).
   */
  public final TaskExecutor<d> L(c request) {
    byte[] nonce;
    try {
      nonce = Base64.decode(request.L(), Base64.URL_SAFE | Base64.NO_WRAP);
    } catch (IllegalArgumentException e) {
      return failed(new b(-13, e));
    }
    if (this.LBL.service == null) {
      return failed(new b(-9, null));
    }
    TaskResultSource<d> source = new TaskResultSource<>();
    new q(this, source, nonce, null, source, request).L();
    return source.getTask();
  }

  private static TaskExecutor<d> failed(Exception error) {
    TaskResultSource<d> source = new TaskResultSource<>();
    source.trySetException(error);
    return source.getTask();
  }

  /** The binding to the store's service; {@link #service} is null while unbound. */
  public static final class Connection {
    public IInterface service;
  }
}
