package com.google.android.play.core.b;

import app.feed.TaskExecutor;

/** Provider for requesting integrity tokens. */
public interface a_2 {

  /** Requests an integrity token for the given request. */
  TaskExecutor<d> L(c request);
}
