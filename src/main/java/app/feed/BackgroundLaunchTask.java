/*
 * Runs BACKGROUND stage tasks the moment they start: each task is first recorded in
 * processRegistry under BACKGROUND, then handed to the executor LegoExecutor picks for it, with no
 * handler delay.
 */
package app.feed;

import app.lambda.TaskRunnable;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundLaunchTask extends StageListenerBase {
  public BackgroundLaunchTask() {
    new AtomicInteger(0);
  }

  @Override
  public final void onStart() {}

  @Override
  public final void onStop() {}

  @Override
  public final void onTaskStart(LegoTaskInfo task) {
    Lego.processRegistry.addTask(TaskType.BACKGROUND, task);
    // Every LegoTaskInfo passed here must be a LegoTask, or the cast throws ClassCastException
    // before anything runs.
    LegoTask typed = (LegoTask) task;
    runTask(typed);
  }

  @Override
  public final void runTask(LegoTask taskInfo) {
    LegoExecutor.getExecutor(taskInfo, false).execute(new TaskRunnable(taskInfo, 189));
  }

  @Override
  public final void onTasksStart(List<? extends LegoTaskInfo> taskInfoList) {
    super.onTasksStart(taskInfoList);
    Lego.processRegistry.addTask(TaskType.BACKGROUND, taskInfoList);
    for (LegoTaskInfo info : taskInfoList) {
      LegoTask typed = (LegoTask) info;
      runTask(typed);
    }
  }

  @Override
  public final TaskType getStage() {
    return TaskType.BACKGROUND;
  }
}
