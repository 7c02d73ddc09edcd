package app.feed;

import android.os.Handler;

/**
 * Subclasses supply tick; running is volatile, so a write on one thread is seen by reads on
 * another.
 */
public abstract class PhotoModeTickTask {

   public volatile boolean running;
   public Handler handler;
   public Runnable tickRunnable;

   public abstract void tick();
}
