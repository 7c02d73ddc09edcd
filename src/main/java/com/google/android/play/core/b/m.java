package com.google.android.play.core.b;

import app.feed.TaskExecutor;

/** {@link a_2} that delegates to {@link s}. */

public final class m implements a_2 {
  public final s L;

  public m(s integrityManager) {
    this.L = integrityManager;
  }

  /**
   * Passes the request through unchanged and returns the task s gives.
   */
  @Override
  public final TaskExecutor<d> L(c request) {
    return this.L.L(request);
  }
}
