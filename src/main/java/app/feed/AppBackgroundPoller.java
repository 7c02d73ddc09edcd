/*
 * Drains the APP_BACKGROUND stage through a Handler loop. onStart and each task start post message
 * 1206, and handleMessage turns each message into one dispatchStage pass. A pass takes at most one
 * pending name from providerRegistry and one task from processRegistry, and queues each of them on
 * workExecutor. The active flag is set by onStart and cleared by onStop, and it gates both
 * scheduling and dispatch.
 */
package app.feed;

import Y.ARunnableS1S1101000_1;
import Y.ARunnableS0S0201000_1;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class AppBackgroundPoller extends StageListenerBase implements Handler.Callback {
  public boolean active;
  public UniqueHandler handler = new UniqueHandler(this);

  private static final int MSG_APP_BACKGROUND = 1206;

  /**
   * Reschedules only when processRegistry still holds APP_BACKGROUND work and the poller is
   * between onStart and onStop; a delay of 0 asks for the handler's next turn.
   */
  private final void scheduleIfBackground() {
    boolean hasPending = Lego.processRegistry.hasPending(TaskType.APP_BACKGROUND);
    if (!hasPending) return;
    if (!active) return;
    handler.sendUniqueDelayed(MSG_APP_BACKGROUND, 0L);
  }

  @Override
  public final void onStart() {
    // Set before posting so the first pass is not rejected by dispatchStage's active check;
    // onStart posts even when nothing is pending.
    active = true;
    handler.sendUniqueDelayed(MSG_APP_BACKGROUND, 0L);
  }

  @Override
  public final void onTaskStart(LegoTaskInfo task) {
    super.onTaskStart(task);
    scheduleIfBackground();
  }

  @Override
  public final void dispatchStage(TaskType taskType, UniqueHandler handler, int msgWhat) {
    if (!active) return;
    if (handler == null) return;

    String taskName = Lego.providerRegistry.pollTaskName(taskType);
    if (taskName != null) {
      LegoExecutor.workExecutor.execute(new ARunnableS1S1101000_1(handler, msgWhat, taskName, 2));
    }

    LegoTask task = Lego.processRegistry.pollTask(taskType);
    if (task != null) {
      LegoExecutor.workExecutor.execute(new ARunnableS0S0201000_1(msgWhat, task, handler, 3));
    }
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> tasks) {
    super.onTasksStart(tasks);
    scheduleIfBackground();
  }

  @Override
  public final void onStop() {
    active = false;
  }

  @Override
  public final TaskType getStage() {
    return TaskType.APP_BACKGROUND;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    dispatchStage(TaskType.APP_BACKGROUND, handler, MSG_APP_BACKGROUND);
    return true;
  }
}
