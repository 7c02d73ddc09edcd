/*
 * Remote task that sends one integrity token request. L() packs into a Bundle the package name
 * from s, the nonce, API version 1.1.0 and one request-time event. It then hands the Bundle to the
 * bound service with an r callback built from s and LC. A RemoteException is logged and fails LC
 * with code -100. Connection failures that reach L(Exception) are wrapped as code -9 before they
 * go to the base class.
 */
package com.google.android.play.core.b;

import app.feed.RemoteIntegrityService;
import app.feed.RemoteTask;
import app.feed.ServiceConnectionException;
import app.feed.TaskResultSource;
import app.feed.TimeEvent;
import app.feed.TimestampedEvent;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Task that requests an integrity token from the remote service.
 */
public final class q extends RemoteTask {
  public Long LBL;
  public byte[] LB;
  public s LCCII;
  public TaskResultSource LC;
  public c LCC;

  public q(
      s integrityService,
      TaskResultSource taskCompletionSource,
      byte[] nonce,
      Long cloudProjectNumber,
      TaskResultSource callback,
      c request) {
    super(taskCompletionSource);
    this.LCCII = integrityService;
    this.LB = nonce;
    // The given cloud project number is not forwarded.
    this.LBL = null;
    this.LC = callback;
    this.LCC = request;
  }

  @Override
  public final void L() {
    try {
      // The service is read from s's LBL holder; the cast further down requires it to be a
      // RemoteIntegrityService.
      IInterface service = this.LCCII.LBL.service;
      s intentService = this.LCCII;
      byte[] requestHash = this.LB;
      Long cloudProjectNumber = this.LBL;
      Bundle bundle = new Bundle();
      bundle.putString("package.name", intentService.LB);
      bundle.putByteArray("nonce", requestHash);
      bundle.putInt("playcore.integrity.version.major", 1);
      bundle.putInt("playcore.integrity.version.minor", 1);
      bundle.putInt("playcore.integrity.version.patch", 0);
      // The constructor sets LBL to null, so this entry is added only if the field is assigned
      // later.
      if (cloudProjectNumber != null) {
        bundle.putLong("cloud.prj", cloudProjectNumber);
      }
      // Only the current time is recorded, so the loop builds a single bundle with event_type 3
      // and that timestamp.
      ArrayList timestamps = new ArrayList();
      timestamps.add(new TimeEvent(System.currentTimeMillis()));
      ArrayList timestampBundles = new ArrayList();
      Iterator it = ((ArrayList) timestamps).iterator();
      while (it.hasNext()) {
        TimestampedEvent event = (TimestampedEvent) it.next();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("event_type", 3);
        bundle2.putLong("event_timestamp", event.timestamp());
        timestampBundles.add(bundle2);
      }
      bundle.putParcelableArrayList("event_timestamps", new ArrayList(timestampBundles));
      s serviceWrapper = this.LCCII;
      TaskResultSource taskCompletionSource = this.LC;
      ((RemoteIntegrityService) service).requestIntegrityToken(bundle, new r(serviceWrapper, taskCompletionSource));

    } catch (RemoteException e) {
      this.LCCII.L.log("requestIntegrityToken(%s)", this.LCC);
      // The failure goes to LC, the callback source, not to the source passed to the base class.
      this.LC.trySetException(new b(-100, e));
    }
  }

  @Override
  public final void L(Exception exception) {
    // Connection errors become code -9 with the original exception as the cause; other exceptions
    // pass through unchanged.
    if (exception instanceof ServiceConnectionException) {
      super.L(new b(-9, exception));
    } else {
      super.L(exception);
    }
  }
}
