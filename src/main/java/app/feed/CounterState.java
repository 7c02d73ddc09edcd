/*
 * Counters and lists that threads can update without outside locking: atomic counts and flags,
 * plus copy-on-write lists of codes, hosts, tags and buckets.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterState {
  public final CopyOnWriteArrayList<Integer> codes = new CopyOnWriteArrayList<>();
  public final AtomicInteger attemptCount = new AtomicInteger(0);
  public final AtomicInteger failureCount = new AtomicInteger(0);
  public final CopyOnWriteArrayList<String> hosts = new CopyOnWriteArrayList<>();
  public final CopyOnWriteArrayList<String> tags = new CopyOnWriteArrayList<>();
  /**
   * Only the list is copy-on-write; the Bucket objects inside it have no locking of their own.
   */
  public final CopyOnWriteArrayList<Bucket> buckets = new CopyOnWriteArrayList<>();
  public final AtomicBoolean active = new AtomicBoolean(false);
  public final AtomicBoolean finished = new AtomicBoolean(false);
}
