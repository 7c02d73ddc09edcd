/*
 * Countdown timer driven by a weak handler. resume sets a deadline intervalMs ahead and posts a
 * tick. Each tick fires the callback once the deadline has passed, or else reschedules itself, and
 * pause drops pending ticks. The paused flag and the deadline are guarded by the object's lock.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.common.utility.collection.WeakHandler;

public final class RepeatingTimer implements WeakHandler.IHandler {
   public TimerCallback callback;
   public long deadline;
   public Handler handler;
   public final long intervalMs;
   public boolean paused;

   public RepeatingTimer(long intervalMs, TimerCallback callback) {
      this.intervalMs = intervalMs;
      this.handler = new WeakHandler(this);
      this.callback = callback;
   }

   public final synchronized void pause() {
      this.paused = true;
      this.handler.removeMessages(1);
   }

   public final synchronized RepeatingTimer resume() {
      this.paused = false;
      long interval = this.intervalMs;
      // A zero or negative interval fires the callback at once, and no tick is posted.
      if(interval <= 0L) {
         TimerCallback timerCallback = this.callback;
         if(timerCallback != null) {
            timerCallback.onTimeout();
         }

         return this;
      } else {
         this.deadline = SystemClock.elapsedRealtime() + interval;
         this.handler.sendMessage(this.handler.obtainMessage(1));
         return this;
      }
   }

   public final void handleMsg(Message msg) {
      synchronized(this) {
         // A tick already taken from the queue when pause ran stops here.
         if(this.paused) {
            return;
         }

         long remaining = this.deadline - SystemClock.elapsedRealtime();
         long delay = 0L;
         if(remaining <= 0L) {
            TimerCallback timerCallback = this.callback;
            if(timerCallback != null) {
               timerCallback.onTimeout();
            }
         } else {
            // time spent in this tick is taken off the next delay
            long tickStart = SystemClock.elapsedRealtime();
            long spent = SystemClock.elapsedRealtime() - tickStart;
            long next;
            // With under a second left, the next tick lands on the deadline; otherwise ticks come
            // each second. For example, 2500 ms left gives delays of 1000, 1000, then 500.
            if(remaining < 1000L) {
               next = remaining - spent;
               if(next >= 0L) {
                  delay = next;
               }
            } else {
               for(next = 1000L - spent; next < 0L; next += 1000L) {
               }

               delay = next;
            }

            this.handler.sendMessageDelayed(this.handler.obtainMessage(1), delay);
         }
      }
   }
}
