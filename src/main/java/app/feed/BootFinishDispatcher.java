/*
 * Releases BOOT_FINISH tasks from processRegistry one per message (what 1201), starting after a
 * first delay chosen by onStart. Outside deferred mode, or with PrefetchFlags.isBoolFlag() off,
 * each started task is also registered and run at once, and messages repeat every 50 ms while work
 * is pending. In deferred mode with the flag on, started tasks are drained into the stage and the
 * gaps come from PrefetchFlags. During COLD_BOOT_BEGIN, task starts only reach the base.
 */
package app.feed;

import app.lambda.TaskRunnable;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class BootFinishDispatcher extends StageListenerBase implements Handler.Callback {
  public UniqueHandler handler = new UniqueHandler(this);

  private static final int MSG_BOOT_FINISH = 1201;

  @Override
  public final void onStart() {
    boolean deferredMode = isDeferredMode();
    long delay = 1000L;
    if (deferredMode && PrefetchFlags.isBoolFlag()) {
      // Example: in deferred mode with the flag on, drainStage returning false gives the flag
      // value as the first delay, while returning true keeps 1000 ms.
      long firstDelay = !Lego.processRegistry.drainStage(TaskType.BOOT_FINISH) ? PrefetchFlags.getLongFlag() : delay;
      handler.sendUniqueDelayed(MSG_BOOT_FINISH, firstDelay);
      return;
    }
    handler.sendUniqueDelayed(MSG_BOOT_FINISH, 1000L);
  }

  /**
   * While the cold boot is beginning, started tasks are only kept in the registry (by the base);
   * onStart's message drains them once the boot stages end.
   */
  @Override
  public final void onTaskStart(LegoTaskInfo task) {
    super.onTaskStart(task);
    if (BootStateManager.bootState == BootState.COLD_BOOT_BEGIN) return;

    boolean deferredMode = isDeferredMode();
    if (!deferredMode || !PrefetchFlags.isBoolFlag()) {
      // Immediate path: the task is registered under BOOT_FINISH and run in the same call, without
      // waiting for a message.
      Lego.processRegistry.addTask(TaskType.BOOT_FINISH, task);
      LegoTask typed = (LegoTask) task;
      runTask(typed);
      return;
    }

    Lego.processRegistry.drainStage(TaskType.BOOT_FINISH);
    // A message already queued keeps its delay; only an idle handler gets an immediate post.
    if (handler.hasMessages(MSG_BOOT_FINISH)) return;
    handler.sendUniqueDelayed(MSG_BOOT_FINISH, 0L);
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> tasks) {
    super.onTasksStart(tasks);
    if (BootStateManager.bootState == BootState.COLD_BOOT_BEGIN) return;

    boolean deferredMode = isDeferredMode();
    if (!deferredMode || !PrefetchFlags.isBoolFlag()) {
      Lego.processRegistry.addTask(TaskType.BOOT_FINISH, tasks);
      for (LegoTaskInfo info : tasks) {
        LegoTask typed = (LegoTask) info;
        runTask(typed);
      }
      return;
    }

    Lego.processRegistry.drainStage(TaskType.BOOT_FINISH);
    if (handler.hasMessages(MSG_BOOT_FINISH)) return;
    handler.sendUniqueDelayed(MSG_BOOT_FINISH, 0L);
  }

  @Override
  public final void onStop() {}

  @Override
  public final TaskType getStage() {
    return TaskType.BOOT_FINISH;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    // Each message runs at most one task, on the executor LegoExecutor chooses for it.
    LegoTask task = Lego.processRegistry.pollTask(TaskType.BOOT_FINISH);
    if (task != null) {
      LegoExecutor.getExecutor(task, false).execute(new TaskRunnable(task, 190));
    }

    if (Lego.processRegistry.hasPending(TaskType.BOOT_FINISH)) {
      boolean deferredMode = isDeferredMode();
      if (deferredMode && PrefetchFlags.isBoolFlag()) {
        long delay = PrefetchFlags.getLongFlag();
        long fallbackDelay = ((Number) PrefetchFlags.fallbackDelay.getValue()).longValue();
        // Example: if this turn ran a priority-4 task and the next is priority 3, the gap is
        // getLongFlag(); a next task of priority 4, or no task run this turn, gives fallbackDelay.
        // A null peek posts nothing and ends the loop.
        LegoTaskInfo taskB = Lego.processRegistry.peekTask(TaskType.BOOT_FINISH);
        if (taskB != null) {
          // the shorter flag delay applies only when a priority-4 task is followed by a priority-3 one
          long nextDelay = task == null || task.getPriority() != 4 || taskB.getPriority() != 3 ? fallbackDelay : delay;
          handler.sendUniqueDelayed(MSG_BOOT_FINISH, nextDelay);
        }
      } else {
        handler.sendUniqueDelayed(MSG_BOOT_FINISH, 50L);
      }
    }

    return true;
  }
}
