/*
 * Bridge method "x.hapticFeedback" submits a callable built from the params (with 24) to the IO
 * executor and answers success right away, without waiting for the callable.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.LinkedHashMap;

public final class HapticFeedbackMethod extends BaseBridgeMethod2 {
   public final String name = "x.hapticFeedback";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      TaskExecutor.call(new ACallableS4S0100000_1(params, 24), TaskExecutor.ioExecutor, null);
      BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
   }

   @Override
   public String getName() {
      return this.name;
   }
}
