/*
 * Bridge method "x.getSystemPushStatus", run on the main thread, asks the push API for the system
 * push status on the host Context. It returns either that map or an empty one.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.push.interaction.PushService;
import com.ss.android.ugc.aweme.pushapi.IPushApi;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetSystemPushStatusMethod extends BaseBridgeMethod2 {
   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      Context context = BridgeContextUtils.getContext(this.bridgeHost);
      IPushApi api = PushService.createIPushApibyMonsterPlugin(false);
      Map status = null;
      if (api != null) {
         status = api.getSystemPushStatus(context);
      }

      // The push API's map is sent only when AgeGateUtils.isEmptyMap returns true for it and it is
      // non-null. Every other case, including a missing API, sends an empty map.
      if (AgeGateUtils.isEmptyMap(status) && status != null) {
         BaseBridgeMethod2.sendResult(callback, status, "");
      } else {
         BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
      }
   }

   @Override
   public String getName() {
      return "x.getSystemPushStatus";
   }

   @Override
   public ThreadType getThreadType() {
      return ThreadType.MAIN;
   }
}
