/*
 * Timed task that, on each run, executes an InitStatusTask over its manager, callback and three
 * init flags. The flags are the caller's own AtomicBoolean objects, so each report reads their
 * values as they stand at run time.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PollTimer extends TimedTask {
  public final RequestFactory manager;
  public final AtomicBoolean awaiting;
  public final AtomicBoolean started;
  public final AtomicBoolean completed;
  public final ConfigSettings callback;

  public PollTimer(RequestFactory manager, AtomicBoolean awaiting, AtomicBoolean started, AtomicBoolean completed, ConfigSettings callback) {
    super(10000L, 0L);
    this.manager = manager;
    this.awaiting = awaiting;
    this.started = started;
    this.completed = completed;
    this.callback = callback;
  }

  @Override
  public final void run() {
    new InitStatusTask(this).execute();
  }
}
