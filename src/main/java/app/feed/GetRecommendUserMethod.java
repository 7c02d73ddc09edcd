/*
 * Bridge method "x.getRecommendUser" is declared for the IO thread. It builds a runnable from the
 * params and listener (with 11) and an ExposeCallbackHandler (with 56), and does nothing else
 * itself.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

/**
 * Bridge method x.getRecommendUser: the work and its response are handed to
 * OffMainThreadRunner.runOrPost.
 */
public final class GetRecommendUserMethod extends BaseBridgeMethod2 {
   public final String name = "x.getRecommendUser";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      OffMainThreadRunner.runOrPost(new ARunnableS0S0200000_1(callback, params, 11), new ExposeCallbackHandler(callback, 56));
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public ThreadType getThreadType() {
      return ThreadType.IO;
   }
}
