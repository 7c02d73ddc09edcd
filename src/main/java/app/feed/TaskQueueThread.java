/*
 * Worker loop for a MeasurementWorkerExecutor. Each pass takes a slot from the owner's semaphore,
 * drains the shared queue, and exits once a wait of up to 30 seconds ends with the queue still
 * empty. wakeUp notifies the lock the idle wait sleeps on, so producers can end the wait early. On
 * exit the finally block releases the slot, wakes waiters on the owner's lock and clears whichever
 * of the owner's worker or networkThread fields refers to this thread.
 */
package app.feed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Scheduler queue thread. Runs the tasks of its queue and stops once the queue stays empty.
 */
public final class TaskQueueThread extends Thread {

  /** Lock used to wait for new tasks. */
  public final Object lock;

  /** Queue of pending tasks. */
  public final BlockingQueue<QueuedTask<?>> queue;
  public final MeasurementWorkerExecutor owner;

  public TaskQueueThread(MeasurementWorkerExecutor scheduler, String name, BlockingQueue<QueuedTask<?>> queue) {
    owner = scheduler;

    Preconditions.checkNotNull(name);
    Preconditions.checkNotNull(queue);
    this.lock = new Object();

    this.queue = queue;
    setName(name);

  }

  public final void wakeUp() {
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  @Override
  public final void run() {
    while (true) {
      try {
        // An interrupt while waiting for a slot is logged and retried rather than ending the
        // thread.
        owner.semaphore.acquire();
      } catch (InterruptedException e) {
        logInterrupted(e);
        continue;
      }

      try {

      // Read once before draining: high-priority tasks run at this priority, all others at
      // background priority.
      int priority = Process.getThreadPriority(Process.myTid());
      while (true) {

        QueuedTask<?> task = queue.poll();
        if (task != null) {
          Process.setThreadPriority(task.highPriority ? priority : Process.THREAD_PRIORITY_BACKGROUND);
          task.run();
        } else {
          synchronized (lock) {
            // Rechecked under the lock so a task queued before wakeUp's notify is not slept
            // through.
            if (queue.peek() == null) {
              try {
                lock.wait(30000);
              } catch (InterruptedException e) {
                logInterrupted(e);
              }
            }
          }

          // The exit decision is made under owner.lock; if a task arrived meanwhile, draining
          // continues.
          synchronized (owner.lock) {
            if (queue.peek() != null) {
              continue;
            }

            return;
          }
        }
      }
      } finally {
          // Give the slot back and detach this thread from the scheduler.
          synchronized (owner.lock) {
            owner.semaphore.release();
            owner.lock.notifyAll();
            if (this == owner.worker) {
              owner.worker = null;
            } else if (this == owner.networkThread) {
              owner.networkThread = null;
            } else {
              owner.getAppLogger().errorLogger.log(
                  "Current scheduler thread is neither worker nor network");
            }
          }
        }
    }
  }

  /** Logs thread interruption. */
  private final void logInterrupted(InterruptedException ie) {
    owner.getAppLogger().warnLogger.log(String.valueOf(getName()).concat(" was interrupted"), ie);
  }
}
