/*
 * Bridge method x.changeRestrictModeState: reads the integer "state" param, turns the protection
 * service's restrict mode off for 0 or on for 1, and then replies with an empty success result.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ChangeRestrictModeStateMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.changeRestrictModeState";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    // A missing state defaults to 0, so an absent param switches restrict mode off; any other
    // value, e.g. 2, gets code -3 and leaves the mode unchanged.
    switch (ParamUtils.getInt(params, "state", 0)) {
      case 0:
        ProtectionServiceImpl.getInstance().setRestrictMode(false);
        break;
      case 1:
        ProtectionServiceImpl.getInstance().setRestrictMode(true);
        break;
      default:
        BaseBridgeMethod2.sendResponse(listener, -3, "", new LinkedHashMap());
        return;
    }
    BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
