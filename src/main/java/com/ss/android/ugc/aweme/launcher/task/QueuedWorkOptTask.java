/*
 * Uses reflection to replace the finisher list and handler of the platform QueuedWork class on API
 * 26 through 33, keeping the originals in MessageQueueReflection's static fields. The finisher
 * list becomes a NoOpQueue, and the handler becomes a DeferredRunnableHandler on the same looper.
 * Every run, whether or not the swap happens, stores the configured delay in
 * MessageQueueReflection.delayMs.
 */
package com.ss.android.ugc.aweme.launcher.task;

import app.feed.DeferredRunnableHandler;
import common.LegoPriority;
import app.feed.LegoTask;
import app.feed.MessageQueueReflection;
import app.feed.NoOpQueue;
import common.QueuedWorkConfig;
import app.feed.ReflectUtils;
import app.feed.TaskType;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

public final class QueuedWorkOptTask implements LegoTask {
  @Override
  public final void run(Context context) {
      // Swaps QueuedWork's finisher list and handler through reflection, once.
      if (!MessageQueueReflection.initialized
              && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
              && Build.VERSION.SDK_INT <= 33) {
          try {
              // A Throwable thrown after the finisher list has been set leaves that swap in place
              // while initialized stays false.
              Class queuedWorkClass = Class.forName("android.app.QueuedWork");
              Field sHandler = ReflectUtils.getField(queuedWorkClass, "sHandler");
              MessageQueueReflection.queueField = ReflectUtils.getField(queuedWorkClass, "sWork");
              Field sFinishers = ReflectUtils.getField(queuedWorkClass, "sFinishers");
              Field sLock = ReflectUtils.getField(queuedWorkClass, "sLock");
              Method getHandler = ReflectUtils.getMethod(queuedWorkClass, "getHandler", new Class[0]);
              if (getHandler != null) {
                  // Calling getHandler first lets QueuedWork create its handler, so sHandler holds
                  // a value when it is read.
                  getHandler.invoke(null);
                  if (sHandler != null) {
                      MessageQueueReflection.queueHandler = (Handler) sHandler.get(null);
                      if (MessageQueueReflection.queueField != null && sLock != null) {
                          MessageQueueReflection.queueTasks = (LinkedList) MessageQueueReflection.queueField.get(null);
                          MessageQueueReflection.queueObject = sLock.get(null);
                      }
                      // Swapping goes ahead only when both the work list and the lock were read.
                      // Otherwise initialized stays false, and a later run tries again.
                      if (MessageQueueReflection.queueTasks != null && MessageQueueReflection.queueObject != null) {
                          MessageQueueReflection.cachedTasks = new NoOpQueue();
                          sFinishers.set(null, MessageQueueReflection.cachedTasks);
                          // The new handler reuses the original handler's looper, so deferred work
                          // stays on the same thread.
                          Looper looper = MessageQueueReflection.queueHandler.getLooper();
                          MessageQueueReflection.targetHandler = new DeferredRunnableHandler(looper);
                          sHandler.set(null, MessageQueueReflection.targetHandler);
                          // Set last, so a throw before this point leaves initialized false.
                          MessageQueueReflection.initialized = true;
                      }
                  }
              }
          } catch (Throwable e) {
          }
      }
      // This runs even when the swap is skipped or fails, so each run picks up the current
      // configured delay.
      MessageQueueReflection.delayMs = ((Number) QueuedWorkConfig.delay.getValue()).intValue();
  }

  @Override
  public final String getTaskId() {
    return getTaskName();
  }

  @Override
  public final String getTaskName() {
    return getClass().getSimpleName();
  }

  @Override
  public final int getLegoPriority() {
    return LegoPriority.CPU;
  }

  @Override
  public final int getTaskLevel() {
    return 3;
  }

  @Override
  public final TaskType type() {
    return TaskType.BACKGROUND;
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }
}
