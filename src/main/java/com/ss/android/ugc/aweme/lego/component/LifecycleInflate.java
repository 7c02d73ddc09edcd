/*
 * Base for a task in the inflate stage that is also a lifecycle observer. It reports the INFLATE
 * dependency, the CPU process type, priority 3 and the runtime class's simple name as both name
 * and task name. Its run does nothing, and its lifecycle hooks, each tagged with OnEvent, are
 * empty.
 */
package com.ss.android.ugc.aweme.lego.component;

import androidx.lifecycle.LifecycleObserver;
import app.feed.ActivityTask;
import app.feed.LifecycleEvent;
import app.feed.OnEvent;
import app.feed.ProcessType;
import app.feed.TaskDependencies;

import android.content.Context;

public abstract class LifecycleInflate implements LifecycleObserver, ActivityTask {

  @Override
  public TaskDependencies getDependencies() {
    return TaskDependencies.INFLATE;
  }

  @Override
  public String getTaskName() {
    // Both names come from getClass(), so each subclass reports its own class name without
    // overriding anything.
    return getName();
  }

  @Override
  public String getName() {
    return this.getClass().getSimpleName();
  }

  @Override
  public void run(Context context) {

  }

  @Override
  public int getProcessType() {
    return ProcessType.CPU;
  }

  @Override
  public int getPriority() {
    return 3;
  }

  @Override
  public int targetProcess() {
    // This is the same value that the other tasks in these files return from targetProcess.
    return 1048575;
  }

  /**
   * Every hook here is empty, so a subclass overrides only the events it reacts to.
   */
  @OnEvent(value = LifecycleEvent.ON_CREATE)
  public void onCreate() {
  }

  @OnEvent(value = LifecycleEvent.ON_START)
  public void onStart() {
  }

  @OnEvent(value = LifecycleEvent.ON_RESUME)
  public void onResume() {
  }

  @OnEvent(value = LifecycleEvent.ON_PAUSE)
  public void onPause() {
  }

  @OnEvent(value = LifecycleEvent.ON_STOP)
  public void onStop() {
  }

  @OnEvent(value = LifecycleEvent.ON_DESTROY)
  public void onDestroy() {
  }

}
