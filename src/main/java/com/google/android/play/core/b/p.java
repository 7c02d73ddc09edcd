package com.google.android.play.core.b;

import app.feed.ServiceLogger;
import app.feed.ValueFactory;

public final class p implements ValueFactory {
  /**
   * Every call creates a new ServiceLogger tagged IntegrityService.
   */
  @Override
  public final Object L() {
    return new ServiceLogger("IntegrityService");
  }
}
