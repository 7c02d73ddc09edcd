/*
 * Static slot for the metab listener, plus an atomic pending count.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicInteger;

public final class UpdateStateRegistry {
  public static UpdateStateListener listener;
  public static final AtomicInteger pendingCount = new AtomicInteger(0);
}
