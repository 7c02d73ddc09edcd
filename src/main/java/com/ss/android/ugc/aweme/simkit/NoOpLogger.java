/*
 * A DebugLogger whose debug method discards every message; share the INSTANCE.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.DebugLogger;

public final class NoOpLogger implements DebugLogger {

  public static final NoOpLogger INSTANCE = new NoOpLogger();

  public final void debug(String tag, String message) {
  }
}
