/*
 * Finishes a frame-recording scene. When a dispatcher is set, it posts this session with it to
 * LooperFrameMonitor's worker and runs a background task if a flush is pending. In every case it
 * removes the scene from SceneFrameMonitor's active set.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;
import Y.ARunnableS2S0100000_1;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * Session used when SceneFrameMonitor.useNative is set. finish hands it to the shared dispatcher's
 * work queue.
 */
public final class NativeFrameSession {
   /**
    * Shared by all sessions; while it is null, finish posts nothing and leaves needsFlush set.
    */
   public static FrameSessionFpsDispatcher dispatcher;
   public volatile boolean needsFlush;
   /** Set once frame recording for this session has started. */
   public volatile boolean running;
   public FpsCallback fpsCallback;
   public FrameJsonReportCallback jsonCallback;
   public long startTime;
   public final String scene;
   public final boolean systemScene;
   public LinkedList<Integer> frameCosts;

   static {
      new HashSet<>();
   }

   public NativeFrameSession(String scene, boolean systemScene) {
      this.scene = scene;
      this.systemScene = systemScene;
      this.frameCosts = new LinkedList<>();
   }

   public final synchronized void finish() {
      FrameSessionFpsDispatcher currentDispatcher = dispatcher;
      if(currentDispatcher != null) {
         LooperFrameMonitor.INSTANCE.worker.post(new ARunnableS0S0200000_1(currentDispatcher, this, 49));
         // The flag is cleared only after the task is queued, so a later finish does not queue it
         // again.
         if(this.needsFlush) {
            SystemClock.uptimeMillis();
            LogScheduler.runInBackground(new ARunnableS2S0100000_1(this, 176));
            this.needsFlush = false;
         }
      }

      SceneFrameMonitor.removeScene(this.scene);
   }
}
