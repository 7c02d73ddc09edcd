/*
 * Whenever one or several tasks start, queues an ARunnableS1S1000000_1 on workExecutor for every
 * BACKGROUND name providerRegistry reports; the single-task and list callbacks differ only in the
 * integer passed (2 versus 1).
 */
package app.feed;

import Y.ARunnableS1S1000000_1;

import java.util.List;

public final class BackgroundTaskDispatcher extends MainListenerBase {

  @Override
  public final void onStart() {}

  @Override
  public final void onStop() {}

  @Override
  public final void onTaskStart(LegoTaskInfo taskInfo) {
    super.onTaskStart(taskInfo);
    for (String name : Lego.providerRegistry.getTaskNames(TaskType.BACKGROUND)) {
      LegoExecutor.workExecutor.execute(new ARunnableS1S1000000_1(name, 2));
    }
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> taskInfoList) {
    super.onTasksStart(taskInfoList);
    for (String name : Lego.providerRegistry.getTaskNames(TaskType.BACKGROUND)) {
      LegoExecutor.workExecutor.execute(new ARunnableS1S1000000_1(name, 1));
    }
  }
}
