/*
 * Bridge method x.getRestrictMode: replies with the protection service's current mode under "data"
 * and its role under "role", without reading any params.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class GetRestrictModeMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.getRestrictMode";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    // A LinkedHashMap keeps "data" before "role" in the reply's key order.
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("data", ProtectionServiceImpl.getInstance().getMode());
    data.put("role", ProtectionServiceImpl.getInstance().getRole());
    BaseBridgeMethod2.sendResult(listener, data, "");
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
