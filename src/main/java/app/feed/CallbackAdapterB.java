/*
 * Same adapter shape as CallbackAdapterA but built on CallbackBaseB. After the parent's onResult,
 * the success flag is passed to the callback when one is set.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapterB extends CallbackBaseB {

   public Function1 callback;

   public CallbackAdapterB(Function1 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success, CallbackResult result) {
      // The parent runs before the callback, and a null callback makes this a plain pass-through.
      super.onResult(success, result);
      Function1 function = this.callback;
      if (function != null) {
         function.invoke(success);
      }

   }
}
