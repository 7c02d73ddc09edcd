/*
 * Bridge method "x.getShareContactsSortGroup", run on IO, reads the "lite_share_contacts_sort" A/B
 * setting and returns it under "value".
 */
package app.feed;

import kotlin.Pair;

public final class GetShareContactsSortGroupMethod extends BaseBridgeMethod2 {
   public final String name = "x.getShareContactsSortGroup";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      ABTestManager.getInstance();
      // A missing setting gives 0, so the answer is then {"value": 0}.
      Integer value = ABTestManager.getInt(true, "lite_share_contacts_sort", 0);
      Pair pair = new Pair("value", value);
      BaseBridgeMethod2.sendResult(callback, MapUtils.mapOf(new Pair[] {pair}), "");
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
