/*
 * Bridge method "x.getRelationAuthData", run on IO, answers a list of requested data types with
 * one entry for each recognised type. Each type maps to an ExperimentHost request with fixed
 * "enter_from" and "enter_method" params. Two types ask for an auth status, and a null reply
 * becomes false. The other two ask for a friend list and report its size.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class GetRelationAuthDataMethod extends BaseBridgeMethod2 {
   public final String name = "x.getRelationAuthData";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      ArrayReader dataTypes = ParamUtils.getArray(params, "dataTypes");
      // A missing or empty "dataTypes" array gets code -3, and no requests are made.
      if (dataTypes != null && dataTypes.size() != 0) {
         Map<String, Object> resultData = new LinkedHashMap<>();
         Map requestParams = MapUtils.linkedMapOf(
                 new Pair("enter_from", "notification_page"),
                 new Pair("enter_method", "click")
         );

         for (Object item : dataTypes.toList()) {
            // Non-string items are turned into null and skipped. Unknown strings are skipped by
            // the default branch. Neither kind appears in the result.
            if (!(item instanceof String)) {
               item = null;
            }
            String type = (String) item;

            if (type != null) {
               // -1 when the friend list is unavailable
               int count = -1;
               Object value;
               switch (type) {
                  case "fb_auth":
                     value = ExperimentHost.INSTANCE.sendRequest("facebook", "auth_status", false, requestParams);
                     if (value == null) {
                        value = false;
                     }
                     break;
                  case "contacts_count": {
                     Object response = ExperimentHost.INSTANCE.sendRequest("contact", "friend_list", true, requestParams);
                     // A reply that is not a List leaves the count at -1; a list of three friends
                     // gives 3.
                     List list = response instanceof List ? (List) response : null;
                     if (list != null) {
                        count = list.size();
                     }
                     value = count;
                     break;
                  }
                  case "fb_count": {
                     Object response = ExperimentHost.INSTANCE.sendRequest("facebook", "friend_list", true, requestParams);
                     List list = response instanceof List ? (List) response : null;
                     if (list != null) {
                        count = list.size();
                     }
                     value = count;
                     break;
                  }
                  case "contacts_auth":
                     value = ExperimentHost.INSTANCE.sendRequest("contact", "auth_status", false, requestParams);
                     if (value == null) {
                        value = false;
                     }
                     break;
                  default:
                     continue;
               }
               // A type repeated in the request is queried again, and its later value overwrites
               // the earlier one under the same key.
               resultData.put(type, value);
            }
         }

         // The result map is empty when no type is recognised, and it is still sent as a success.
         BaseBridgeMethod2.sendResult(callback, resultData, "");
      } else {
         BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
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
