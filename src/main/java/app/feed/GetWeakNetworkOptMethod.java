/*
 * Bridge method "x.getWeakNetworkOpt" returns NearbyStatusConfig's current status under "data".
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class GetWeakNetworkOptMethod extends BaseBridgeMethod2 {
   public final String name = "x.getWeakNetworkOpt";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      try {
         Map data = new HashMap<>();
         data.put("data", NearbyStatusConfig.getStatus());
         BaseBridgeMethod2.sendResult(callback, data, "");
      } catch (Exception e) {
         Map data = new HashMap<>();
         data.put("data", NearbyStatusConfig.defaultStatus);
         BaseBridgeMethod2.sendResult(callback, data, "");
         LogcatErrorReporter.logThrowable((Throwable) e);
      }
   }

   @Override
   public String getName() {
      return this.name;
   }
}
