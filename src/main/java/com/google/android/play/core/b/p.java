/*
 * Factory whose L() creates a new ServiceLogger tagged IntegrityService on each call.
 */
package com.google.android.play.core.b;

import app.feed.ServiceLogger;

public final class p implements com.google.android.play.core.a.a.g {
  @Override
  public final Object L() {
    return new ServiceLogger("IntegrityService");
  }
}
