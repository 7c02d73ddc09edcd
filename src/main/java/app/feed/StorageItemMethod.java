package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bridge method x.getStorageItem: reads one value from the store named by "repo".
 */
public final class StorageItemMethod extends BaseBridgeMethod2 {
   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      Context context = this.getService(Context.class);
      if (context == null) {
         BaseBridgeMethod2.sendResponse(callback, 0, "Context not provided in host", new LinkedHashMap());
      } else {
         String key = ParamUtils.getString(params, "key", "");
         // An empty or missing key is rejected with code -3 before the store is opened.
         if (key.length() == 0) {
            BaseBridgeMethod2.sendResponse(callback, -3, "key must not be empty", new LinkedHashMap());
         } else {
            String repo = ParamUtils.getString(params, "repo", "");
            Object value = LoaderFactory.createLoader(context, repo).getParam(key);
            Map map = new LinkedHashMap();
            // A missing value still succeeds, with the "data" key left out instead of set to null.
            if (value != null) {
               map.put("data", value);
            }

            BaseBridgeMethod2.sendResult(callback, map, "");
         }
      }
   }

   @Override
   public String getName() {
      return "x.getStorageItem";
   }

   @Override
   public ThreadType getThreadType() {
      return ThreadType.SINGLE_THREAD;
   }
}
