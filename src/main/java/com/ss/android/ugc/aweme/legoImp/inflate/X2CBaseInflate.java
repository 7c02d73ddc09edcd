/*
 * Inflates views ahead of time for an activity, hands them out on request and later releases them.
 * prepare adds a new SparseArray cache, inflates the first layout id into every cache, and then
 * arranges release. In async mode release waits for the activity's destruction; otherwise a
 * boot-finish task does it. obtainView removes and returns a cached view for a layout id, or
 * inflates a new one when no cache holds one. addCache and clearCaches lock the cache list itself
 * and keep cacheCleared in step with it.
 */
package com.ss.android.ugc.aweme.legoImp.inflate;

import app.feed.ActivityTask;
import app.feed.ActivityTracker;
import app.feed.ProcessType;
import app.feed.TaskType;
import app.feed.LegoTask;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskBuilder;
import app.feed.ViewInflater;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.util.ArrayList;
import java.util.List;

public abstract class X2CBaseInflate implements ActivityTask {
  /**
   * A boot-finish task whose only work is to clear the caches of the enclosing inflater. prepare
   * dispatches it when shouldInflateAsync is false.
   */
  public LegoTask bootTask = new LegoTask() {
    @Override
    public TaskDependencies getDependencies() {
      return LegoTaskDefaults.getDefaultDependencies(this);
    }

    @Override
    public String getTaskName() {
      return getName();
    }

    @Override
    public String getName() {
      return this.getClass().getSimpleName();
    }

    @Override
    public void run(Context context) {
      clearCaches();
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
      return 1048575;
    }

    @Override
    public TaskType type() {
      return TaskType.BOOT_FINISH;
    }
  };

  /**
   * Set by clearCaches and reset by addCache. DestroyedActivityObserver reads it to avoid clearing
   * twice.
   */
  public boolean cacheCleared = false;
  /**
   * Holds one map per prepare call, keyed by layout id. addCache and clearCaches guard it by
   * locking this list.
   */
  public List<SparseArray<View>> viewCaches = new ArrayList<>();

  @Override
  public void run(Context context) {

  }

  @Override
  public TaskDependencies getDependencies() {
    return TaskDependencies.INFLATE;
  }

  @Override
  public String getTaskName() {
    return getName();
  }

  @Override
  public String getName() {
    return this.getClass().getSimpleName();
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
    return 1048575;
  }

  /**
   * prepare reads only index 0, so the array must hold at least one id.
   */
  public abstract int[] getLayoutIds();

  /**
   * When this returns true, prepare ties cache release to the activity's destruction instead of to
   * the end of boot.
   */
  public boolean shouldInflateAsync() {
    return false;
  }

  public static void clearCacheOnMain(X2CBaseInflate x2C, Activity activity) {
    // Off the main thread, the call is handed to TaskExecutor's main-thread executor through
    // InflateCallable, which calls this method again.
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      TaskExecutor.submit(new InflateCallable(x2C, activity), TaskExecutor.UI_THREAD_EXECUTOR, null);
    } else {
      if (activity != null) {
        // Only the hash is kept, so the observer holds no reference to the activity.
        int h = activity.hashCode();
        ActivityTracker.destroyedActivities.observeForever(new DestroyedActivityObserver(x2C, h));
      }
    }
  }

  @Override
  public final void prepare(final Activity activity) {
    if (activity == null) {
      return;
    }
    // add a new cache, then pre-inflate the first layout into every cache
    SparseArray<View> holder = new SparseArray<>();
    addCache(holder);
    // Every cache is refilled, not just the new one. After a second prepare with no clear in
    // between, both caches get a new view for the first layout id, which replaces any view the
    // first cache still held.
    for (int i = 0; i < viewCaches.size(); i++) {
      viewCaches.get(i).put(getLayoutIds()[0],
          ViewInflater.inflate(activity, getLayoutIds()[0], new FrameLayout(activity), false));
    }

    // release the caches once the activity is reported by the tracker, or when boot finishes
    if (shouldInflateAsync()) {
      clearCacheOnMain(this, activity);
    } else {
      TaskBuilder runner = new TaskBuilder();
      runner.addTask(bootTask);
      runner.dispatch();
    }
  }

  public final View obtainView(Context c, int layoutId) {
    // Caches are searched in the order they were added. A hit is removed, so each cached view is
    // handed out once.
    for (SparseArray<View> viewCache : viewCaches) {
      View view = viewCache.get(layoutId);
      if (view != null) {
        viewCache.remove(layoutId);
        return view;
      }
    }
    // On a miss in every cache, including after a clear, the view is inflated on demand.
    return ViewInflater.inflate(c, layoutId, new FrameLayout(c), false);
  }

  public final void addCache(SparseArray<View> viewCache) {
    synchronized (this.viewCaches) {
      cacheCleared = false;
      this.viewCaches.add(viewCache);
    }
  }

  public final void clearCaches() {
    synchronized (viewCaches) {
      // The flag is set at once, but the list is emptied later on the main looper. Until that post
      // runs, obtainView can still return cached views.
      cacheCleared = true;
    }
    Handler h = new Handler(Looper.getMainLooper());
    h.post(() -> {
      synchronized (viewCaches) {
        viewCaches.clear();
      }
    });
  }

}
