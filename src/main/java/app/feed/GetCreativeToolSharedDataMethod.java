/*
 * Bridge method "x.getCreativeToolSharedData" resolves "key_creation_id" through the creative tool
 * API and returns the text under "key_creative_tool_shared_data".
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import java.util.HashMap;
import java.util.Map;

public final class GetCreativeToolSharedDataMethod extends BaseBridgeMethod2 {
   public final String name = "x.getCreativeToolSharedData";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      // A missing id becomes "", and that value is still passed to resolveUri.
      String creationId = ParamUtils.getString(params, "key_creation_id", "");

      // On any exception the error is logged and an empty value is sent to the callback.
      try {
         Map<String, Object> sharedData = new HashMap<>();
         CreativeToolApi api = CreativeToolApiProvider.getApi(true);
         String value;
         // A null API and a null resolved value both give "", so the key always carries a String.
         if (api == null) {
            value = "";
         } else {
            value = api.resolveUri(creationId);
            if (value == null) {
               value = "";
            }
         }

         sharedData.put("key_creative_tool_shared_data", value);
         BaseBridgeMethod2.sendResult(callback, sharedData, "");
      } catch (Exception e) {
         LogcatErrorReporter.log(6, "creative-tool", "getCreativeToolSharedData error");
         LogcatErrorReporter.logThrowable((Throwable) e);
         // The fallback has the same shape as the normal result, so callers see a success with an
         // empty value rather than an error code.
         Map<String, Object> fallbackData = new HashMap<>();
         fallbackData.put("key_creative_tool_shared_data", "");
         BaseBridgeMethod2.sendResult(callback, fallbackData, "");
      }
   }

   @Override
   public String getName() {
      return this.name;
   }
}
