/*
 * Bridge method x.queryPushSwitch: asks PushSettingsNavigator whether push is enabled for the
 * application held in AppEnvironmentHolder and replies with that boolean under "data"; params are
 * not read.
 */
package app.feed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class QueryPushSwitchMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.queryPushSwitch";
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    boolean enabled = PushSettingsNavigator.isPushEnabled(AppEnvironmentHolder.application);
    BaseBridgeMethod2.sendResult(listener, MapUtils.mapOf(new Pair<>("data", Boolean.valueOf(enabled))), "");
  }
}
