/*
 * Pushes a synthesis progress fraction into the task's cameraBox holder as a whole percentage, for
 * example 0.456 becomes 45 after truncation. Returns Unit when the holder exists and null
 * otherwise.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProgressCallable<V> implements Callable {
   public double progress;
   public SynthesisProgressHolder callback;

   public ProgressCallable(SynthesisProgressHolder callback, double progress) {
      this.callback = callback;
      this.progress = progress;
   }

   @Override
   public final Object call() {
      IntValueHolder holder = this.callback.task.cameraBox;
      if(holder != null) {
         holder.setValue((int)(this.progress * 100.0D));
         return Unit.INSTANCE;
      }
      return null;
   }
}
