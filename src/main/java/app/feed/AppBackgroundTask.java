/*
 * Drains the APP_BACKGROUND stage through a Handler loop, like AppBackgroundPoller, except that
 * task starts schedule only on names pending in providerRegistry. Each message (what 1206), posted
 * by onStart or a task start, makes handleMessage poll one name and one processRegistry task and
 * queue them on workExecutor; the loop then waits for the next post.
 */
package app.feed;

import Y.ARunnableS1S1100000_1;
import app.lambda.OwnerTaskRunnable;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class AppBackgroundTask extends MainListenerBase implements Handler.Callback {
  public boolean active;
  public UniqueHandler handler = new UniqueHandler(this);

  private static final int MSG_APP_BACKGROUND = 1206;

  @Override
  public final void onStart() {
    active = true;
    handler.sendUniqueDelayed(MSG_APP_BACKGROUND, 0L);
  }

  @Override
  public final void onTaskStart(LegoTaskInfo task) {
    super.onTaskStart(task);
    // Both start callbacks post only while names are waiting and the listener is active, so a
    // start after onStop leaves the work queued.
    boolean taskActive = Lego.providerRegistry.hasTaskName(TaskType.APP_BACKGROUND);
    if (!taskActive) return;
    if (!active) return;
    handler.sendUniqueDelayed(MSG_APP_BACKGROUND, 0L);
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> tasks) {
    super.onTasksStart(tasks);
    boolean taskActive = Lego.providerRegistry.hasTaskName(TaskType.APP_BACKGROUND);
    if (!taskActive) return;
    if (!active) return;
    handler.sendUniqueDelayed(MSG_APP_BACKGROUND, 0L);
  }

  @Override
  public final void onStop() {
    active = false;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    // A message still queued when onStop ran is consumed without dispatching; returning true marks
    // it handled either way.
    if (!active) return true;

    String taskName = Lego.providerRegistry.pollTaskName(TaskType.APP_BACKGROUND);
    if (taskName != null) {
      LegoExecutor.workExecutor.execute(new ARunnableS1S1100000_1(this, taskName, 7));
    }

    LegoTask task = Lego.processRegistry.pollTask(TaskType.APP_BACKGROUND);
    if (task != null) {
      LegoExecutor.workExecutor.execute(new OwnerTaskRunnable(task, this, 53));
    }

    return true;
  }
}
