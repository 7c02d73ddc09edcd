package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedPoster {
   public final Handler handler;
   public long delayMs;

   public DelayedPoster() {
      Handler mainHandler = new Handler(Looper.getMainLooper());
      this.handler = mainHandler;
      // The first post waits 17 ms. delayMs never resets, so the third post on one instance waits
      // 51 ms from when it is posted.
      this.delayMs = 17L;
   }

   // each posted action runs one frame (17 ms) after the previous one
   /** The same frame-by-frame posting for a plain Runnable. */
   public final DelayedPoster post(Runnable action) {
      this.handler.postDelayed(action, this.delayMs);
      this.delayMs += 17L;
      return this;
   }

   public final DelayedPoster post(Function0<Unit> action) {
      this.handler.postDelayed(new ARunnableS2S0100000_1(action, 303), this.delayMs);
      this.delayMs += 17L;
      return this;
   }
}
