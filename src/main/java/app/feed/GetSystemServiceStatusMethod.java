/*
 * Bridge method "x.getSystemServiceStatus", run on IO, takes the service names parsed from the
 * params. It reports each as 1 or 0 in a map keyed by name, in the order the parser gives.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetSystemServiceStatusMethod extends BaseBridgeMethod2 {
   public final String name = "x.getSystemServiceStatus";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      Iterable serviceNames = ServiceNameParser.parse(params);
      if (serviceNames == null) {
         // Null names from ServiceNameParser mean the "data" param held no usable list; answered
         // with code -1.
         BaseBridgeMethod2.sendResponse(callback, -1, "No valid method in params \"data\".", new LinkedHashMap());
      } else {
         Map services = new LinkedHashMap();

         for (Object item : serviceNames) {
            // Only "location", "bluetooth" and "wifi" are recognised; any other name is still
            // listed, with 0. Duplicate names collapse into a single key.
            String serviceName = (String) item;
            // 1 when the service is on, 0 otherwise or when unknown
            int status;
            switch (serviceName) {
               case "location":
                  status = LocationChecker.isLocationEnabled() ? 1 : 0;
                  break;
               case "bluetooth":
                  status = BluetoothChecker.isBluetoothEnabled() ? 1 : 0;
                  break;
               case "wifi":
                  // The wifi check is the only one that takes an argument, the application from
                  // AppEnvironmentHolder.
                  status = WifiChecker.isWifiEnabled(AppEnvironmentHolder.application) ? 1 : 0;
                  break;
               default:
                  status = 0;
            }

            services.put(serviceName, status);
         }

         // For example, ["wifi","nfc"] with wifi on gives {"wifi":1,"nfc":0}.
         BaseBridgeMethod2.sendResult(callback, services, "");
      }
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
