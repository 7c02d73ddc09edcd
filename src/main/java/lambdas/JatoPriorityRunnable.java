/*
 * Adjusts scheduling for a given thread id. Kinds 0 and 1 both raise that thread to priority -20,
 * and kind 2 runs a guarded Jato setup that depends on a shared static run counter and several
 * feature switches.
 */
package lambdas;

import app.feed.GpuFlags;
import app.InstantAppCheck;
import app.feed.JatoRunCounter;
import app.feed.JatoSwitch;
import app.feed.JatoWorker;
import app.PermissionChecker;
import app.SchedBoostFlags;
import app.TraceBuilderFactory;

import com.bytedance.common.jato.Jato;

public class JatoPriorityRunnable implements Runnable {
  // Selects which of the static tasks run() performs.
  public final int kind;
  public int threadId;

  public JatoPriorityRunnable(int threadId, int kind) {
    super();
    this.kind = kind;
    this.threadId = threadId;
  }

  public static final void raisePriority(JatoPriorityRunnable task) {
    try {
      // -20 is the most favourable Linux nice value; any failure, such as an unknown thread id or
      // a denied change, is swallowed so it never reaches the caller.
      android.os.Process.setThreadPriority(task.threadId, -20);
    } catch (Throwable e) {
    }

    return;
  }

  public static final void raisePriorityAgain(JatoPriorityRunnable task) {
    try {
      android.os.Process.setThreadPriority(task.threadId, -20);
    } catch (Throwable e) {
    }

    return;
  }

  public static final void boostJato(JatoPriorityRunnable task) {
    if (JatoRunCounter.count < 2) {
      if (GpuFlags.isModeOne()) {
        GpuFlags.boostEnabled = false;
      }

      if (PermissionChecker.check()) {
        SchedBoostFlags.enabled = false;
      }

      int threadId = task.threadId;
      if (JatoSwitch.isOn(2) && !InstantAppCheck.check() && Jato.isInited()) {
        Jato.sWorkExecutorService.execute(new JatoWorker());
      }

      if (JatoSwitch.isOn(1) && !TraceBuilderFactory.isUpload()) {
        Jato.resetPriority(threadId);
      }
    }

    // The counter drops on every run, including skipped ones: starting from 3, one run skips the
    // body and leaves 2, the next skips and leaves 1, and the run after that executes the body and
    // leaves 0.
    JatoRunCounter.count--;
    return;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        raisePriority(this);
        return;
      case 1:
        raisePriorityAgain(this);
        return;
      case 2:
        boostJato(this);
        return;
      default:
        return;
    }
  }
}
