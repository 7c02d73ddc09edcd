package com.google.android.play.core.b;

import app.feed.PendingTask;

/** Provider for requesting integrity tokens. */
public interface a_2 {

  /** Requests an integrity token for the given request. */
  PendingTask<d> L(c request);
}
