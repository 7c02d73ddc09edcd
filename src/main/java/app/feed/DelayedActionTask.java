/*
 * Zero-argument task that wraps itself in a LazyInitializer and submits it for background work
 * when invoked. The captured type, key, decision holder and two flags are all final, so the
 * background work sees the values fixed at construction.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedActionTask extends LambdaBase implements Function0 {

   public final int type;
   public final String key;
   public final ShowDecision callbackHolder;
   public final boolean flagA;
   public final boolean flagB;

   public DelayedActionTask(int type, String key, ShowDecision callbackHolder, boolean flagA, boolean flagB) {
       super(0);
       this.type = type;
       this.key = key;
       this.callbackHolder = callbackHolder;
       this.flagA = flagA;
       this.flagB = flagB;
   }

   @Override
   public final Object invoke() {
      MainThreadTaskUtils.submitBackground(new LazyInitializer(this, 379));
      return Unit.INSTANCE;
   }
}
