/*
 * Runs once per display frame while its SceneFrameMonitor is running and posts itself again each
 * time. SceneFrameMonitor.finish clears running and removes the callback to stop it.
 */
package app.feed;

import android.view.Choreographer;

/**
 * Choreographer callback that counts frames and buffers per-frame costs for its SceneFrameMonitor.
 */
public final class FrameTicker implements Choreographer.FrameCallback {
   public SceneFrameMonitor monitor;

   public FrameTicker(SceneFrameMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      if(this.monitor.firstFrameNanos == -1L) {
         this.monitor.firstFrameNanos = frameTimeNanos;
      }

      ++this.monitor.frameCount;
      if(this.monitor.running) {
         Choreographer.getInstance().postFrameCallback(this);
      }

      SceneFrameMonitor current = this.monitor;
      long lastFrameNanos = current.lastFrameNanos;
      if(current.lastFrameNanos > 0L) {
         long frameCost = frameTimeNanos - lastFrameNanos;
         // Intervals under 1 ms are dropped, and others are stored in 10 µs units; for example,
         // 16,600,000 ns becomes 1660.
         if(frameCost / 1000000L > 0L) {
            synchronized(current) {
               // The oldest cost is dropped once the list passes 20,000, so it holds at most
               // 20,001. This lock is the same one finish takes to swap the list.
               if(current.frameCosts.size() > 20000) {
                  current.frameCosts.poll();
               }

               current.frameCosts.add(Integer.valueOf((int)(frameCost / 10000L)));
            }
         }
      }

      this.monitor.lastFrameNanos = frameTimeNanos;
   }
}
