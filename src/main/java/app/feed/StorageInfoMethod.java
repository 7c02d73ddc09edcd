package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bridge method x.getStorageInfo: lists the keys in the store named by "repo", "" when absent.
 */
public final class StorageInfoMethod extends BaseBridgeMethod2 {
   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      String repo = ParamUtils.getString(params, "repo", "");
      Context context = this.getService(Context.class);
      if (context == null) {
         // Without a host Context the response carries code 0 and no keys.
         BaseBridgeMethod2.sendResponse(callback, 0, "Context not provided in host", new LinkedHashMap());
      } else {
         Set<String> keys = LoaderFactory.createLoader(context, repo).getParamNames();
         Map map = new LinkedHashMap();
         map.put("keys", UrlListUtils.toList(keys));
         BaseBridgeMethod2.sendResult(callback, map, "");
      }
   }

   @Override
   public String getName() {
      return "x.getStorageInfo";
   }

   /**
    * Same single-thread type as x.getStorageItem, so both run on that thread type.
    */
   @Override
   public ThreadType getThreadType() {
      return ThreadType.SINGLE_THREAD;
   }
}
