/*
 * Hands IDLE task names from providerRegistry to workExecutor one at a time. Construction
 * registers a BootIdleHandler on the calling thread's message queue, and onStart and onStop toggle
 * ready. A task start posts message 1200, whose handling polls one name and queues an
 * ARunnableS1S1100000_1 with this listener.
 */
package app.feed;

import Y.ARunnableS1S1100000_1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public final class IdleTask extends MainListenerBase implements Handler.Callback {
  public UniqueHandler handler = new UniqueHandler(this);
  public boolean ready;

  private static final int MSG_IDLE = 1200;

  public IdleTask() {
    // Looper.myQueue() needs a Looper on the constructing thread; without one, construction fails.
    Looper.myQueue().addIdleHandler(new BootIdleHandler(this));
  }

  @Override
  public final void onStart() {
    ready = true;
  }

  @Override
  public final void onTaskStart(LegoTaskInfo task) {
    super.onTaskStart(task);
    if (!ready) return;
    boolean taskActive = Lego.providerRegistry.hasTaskName(TaskType.IDLE);
    if (!taskActive) return;
    handler.sendUniqueDelayed(MSG_IDLE, 0L);
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> tasks) {
    super.onTasksStart(tasks);
    boolean active = Lego.providerRegistry.hasTaskName(TaskType.IDLE);
    if (!active) return;
    handler.sendUniqueDelayed(MSG_IDLE, 0L);
  }

  @Override
  public final void onStop() {
    ready = false;
  }

  public final void dispatchIdleTask() {
    // Dispatches at most one name per call and posts no follow-up message.
    String taskName = Lego.providerRegistry.pollTaskName(TaskType.IDLE);
    if (taskName != null) {
      LegoExecutor.workExecutor.execute(new ARunnableS1S1100000_1(this, taskName, 8));
    }
  }

  @Override
  public final boolean handleMessage(Message msg) {
    dispatchIdleTask();
    return true;
  }
}
