/*
 * Bridge method x.setCreativeToolSharedData: resolves the "key_creative_tool_shared_data" string
 * to a local path through the CreativeToolApi and replies with it under
 * "key_update_shared_data_result".
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SetCreativeToolSharedDataMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.setCreativeToolSharedData";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    String result = ParamUtils.getString(params, "key_creative_tool_shared_data", "");
    // When there is no API instance, or when it returns null, the reply carries an empty string
    // rather than null.
    CreativeToolApi creativeToolApi = ToolApiHolder.getApi(true);
    if (creativeToolApi != null) {
      result = creativeToolApi.resolveLocalPath(result);
    } else {
      result = "";
    }
    if (result == null) {
      result = "";
    }
    Map<String, Object> data = new HashMap<>();
    data.put("key_update_shared_data_result", result);
    BaseBridgeMethod2.sendResult(listener, data, "");
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
