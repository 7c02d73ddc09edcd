/*
 * Polls a CommentViewPool until it holds enough recycled views of one type, posting itself again
 * on the pool's RecyclerView after delayMillis. Polling ends by turning prefetch off once the
 * target or the attempt limit is reached.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecycledViewChecker extends LambdaBase implements Function0 {
   public final CommentViewPool viewPool;
   public int targetCount;
   public final IntRef2 counter;
   public int maxAttempts;
   public final int viewType;
   public long delayMillis;

   public RecycledViewChecker(CommentViewPool viewPool, int targetCount, IntRef2 counter, int maxAttempts, int viewType, long delayMillis) {
      super(0);
      this.viewPool = viewPool;
      this.targetCount = targetCount;
      this.counter = counter;
      this.maxAttempts = maxAttempts;
      this.viewType = viewType;
      this.delayMillis = delayMillis;
   }

   public final void checkRecycle() {
      // Before boot finishes, or once prefetch is off, nothing is posted, so polling stops without
      // changing any flag.
      if(BootStateManager.isBootFinished()) {
         if(this.viewPool.prefetchEnabled) {
            // keep polling until enough views are pooled or the attempts run out
            if(this.viewPool.getRecycledViewCount(this.viewType) < this.targetCount && this.counter.element < this.maxAttempts) {
               // Example: with a target of 4, 2 views pooled and counter at 1 of 3, another check
               // follows. With 4 pooled, or the counter at 3, prefetch is disabled.
               this.viewPool.recyclerView.postDelayed(new ARunnableS2S0100000_1((Object)this, 65), this.delayMillis);
            } else {
               this.viewPool.prefetchEnabled = false;
            }
         }
      }

   }

   @Override
   public final Object invoke() {
      this.checkRecycle();
      return Unit.INSTANCE;
   }
}
