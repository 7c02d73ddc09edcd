/*
 * Measures frame rate for one scene. With useNative set, which is the default, the constructor
 * only creates a NativeFrameSession and finish delegates to it. Otherwise FrameTicker fills
 * frameCount, the first and last frame times and frameCosts. finish then turns them into an fps
 * callback and hands the buffered costs to a background task. Either way the scene leaves the
 * shared activeScenes set.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.view.Choreographer;

import java.util.HashSet;
import java.util.LinkedList;

public final class SceneFrameMonitor {
   public static boolean useNative = true;
   public static HashSet<String> activeScenes = new HashSet<>();
   public volatile boolean running;
   public FpsCallback fpsCallback;
   public FrameJsonReportCallback jsonCallback;
   public Choreographer.FrameCallback frameCallback;
   public int frameCount;
   public long firstFrameNanos = -1L;
   public long lastFrameNanos = -1L;
   public NativeFrameSession session;
   public String scene;
   public boolean systemScene;
   public LinkedList<Integer> frameCosts;

   public SceneFrameMonitor(String scene, boolean systemScene) {
      // In native mode, scene and frameCosts stay null.
      if(useNative) {
         this.session = new NativeFrameSession(scene, systemScene);
         return;
      }

      this.scene = scene;
      this.systemScene = systemScene;
      this.frameCosts = new LinkedList<>();
   }

   public static void addScene(String scene) {
      activeScenes.add(scene);
   }

   public static void removeScene(String scene) {
      activeScenes.remove(scene);
   }

   public final void finish() {
      synchronized(this) {
         NativeFrameSession currentSession = this.session;
         if(currentSession == null) {
            // Finishing a monitor that is not running only removes its scene.
            if(this.running) {
               long elapsed = this.lastFrameNanos - this.firstFrameNanos;
               if(elapsed > 0L) {
                  int frames = this.frameCount;
                  if(frames > 1) {
                     // Frames minus one is the number of intervals; for example, 61 frames over
                     // 1,000,000,000 ns gives 60.
                     long fps = (frames - 1) * 1000L * 1000L * 1000L / elapsed;
                     FpsCallback callback = this.fpsCallback;
                     if(callback != null) {
                        callback.onFps(fps);
                     }
                  }
               }

               if(this.frameCallback != null) {
                  Choreographer.getInstance().removeFrameCallback(this.frameCallback);
               }

               LinkedList<Integer> pending = null;
               // The list is swapped under the same lock FrameTicker adds under, so costs that
               // arrive later go into the fresh list; the lock is re-entrant.
               synchronized(this) {
                  if(!this.frameCosts.isEmpty()) {
                     pending = this.frameCosts;
                     this.frameCosts = new LinkedList<>();
                  }
               }

               if(pending != null) {
                  LogScheduler.runInBackground(new ARunnableS0S0200000_1(this, pending, 47));
               }

               this.running = false;
            }

            removeScene(this.scene);
            return;
         }

         currentSession.finish();
      }
   }
}
