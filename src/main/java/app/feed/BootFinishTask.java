/*
 * Drains BOOT_FINISH names from providerRegistry, one per message (what 1201). The first message
 * follows onStart by one second, and task starts outside COLD_BOOT_BEGIN post an immediate one.
 * Each handled message posts the next one 50 ms later while names remain, so a backlog of n names
 * takes about (n − 1) × 50 ms after the first.
 */
package app.feed;

import Y.ARunnableS1S1000000_1;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class BootFinishTask extends MainListenerBase implements Handler.Callback {
  public boolean active;
  public UniqueHandler handler = new UniqueHandler(this);

  private static final int MSG_BOOT_FINISH = 1201;

  @Override
  public final void onStart() {
    active = true;
    handler.sendUniqueDelayed(MSG_BOOT_FINISH, 1000L);
  }

  @Override
  public final void onTaskStart(LegoTaskInfo task) {
    super.onTaskStart(task);
    if (!active) return;
    if (BootStateManager.bootState == BootState.COLD_BOOT_BEGIN) return;
    boolean taskActive = Lego.providerRegistry.hasTaskName(TaskType.BOOT_FINISH);
    if (!taskActive) return;
    handler.sendUniqueDelayed(MSG_BOOT_FINISH, 0L);
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> tasks) {
    super.onTasksStart(tasks);
  }

  @Override
  public final void onStop() {
    active = false;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    // handleMessage does not read active, so the 50 ms chain continues after onStop until the
    // names are gone.
    String taskName = Lego.providerRegistry.pollTaskName(TaskType.BOOT_FINISH);
    if (taskName != null) {
      LegoExecutor.workExecutor.execute(new ARunnableS1S1000000_1(taskName, 3));
    }

    if (Lego.providerRegistry.hasTaskName(TaskType.BOOT_FINISH)) {
      handler.sendUniqueDelayed(MSG_BOOT_FINISH, 50L);
    }

    return true;
  }
}
