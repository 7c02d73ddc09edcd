/*
 * Bridge method "x.getCreativeToolDraftInfo" fetches the creative tool config and chains a
 * ContinuationCallback (with 17) on the IO executor, which then answers the listener.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

public final class GetCreativeToolDraftInfoMethod extends BaseBridgeMethod2 {
   public final String name = "x.getCreativeToolDraftInfo";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      CreativeToolApi api = CreativeToolApiProvider.getApi(true);
      TaskExecutor task;
      if (api != null && (task = api.fetchToolConfig()) != null) {
         task = task.execute(new ContinuationCallback(callback, 17), TaskExecutor.ioExecutor, null);
         if (task != null) {
            return;
         }
      }

      // If the API, its fetch task or the chained task is null, the listener gets the draft map
      // built from null right away.
      BaseBridgeMethod2.sendResult(callback, DraftInfoParams.toDraftInfoMap(null), "");
   }

   @Override
   public String getName() {
      return this.name;
   }
}
